/*
 * Checks that the launcher activity loads its bridge at the app's start address and that pausing
 * it re-renders placed widgets from the stored summary. Both tests start the activity through
 * Launch.launcher(), which fakes the WebView package first.
 */
package com.lanvitia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheBridgeOnTheAppsStartAddress() throws Exception {
        MainActivity activity = (MainActivity) Launch.launcher().get();
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void pausingRerendersPlacedWidgetsWithTheStoredSummary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is placed before the launch and before any summary exists, so it first
        // renders the empty state.
        int id = widgets.createWidget(BalanceWidget.class, R.layout.widget_balance);
        ActivityController<?> controller = Launch.launcher();
        // The summary is written after setup, so only the later pause can put "You are owed 12" on
        // the widget.
        app.getSharedPreferences("CapacitorStorage", Context.MODE_PRIVATE).edit()
                .putString("widget_summary", "{\"headline\":\"You are owed 12\"}").commit();
        controller.pause();
        // This reads the view the provider rendered most recently for this id.
        TextView headline = widgets.getViewFor(id).findViewById(R.id.widget_headline);
        assertEquals("You are owed 12", headline.getText().toString());
    }
}

/*
 * Tests, under Robolectric, the home-screen balance widget. They check that the manifest registers
 * the widget, that it renders a JSON summary stored in the "CapacitorStorage" preferences under
 * "widget_summary", that it falls back to an empty state, and that taps route to MainActivity deep
 * links. All helpers share one Application and its shadow AppWidgetManager: storeSummary writes
 * the preference, placeWidget creates a widget so the provider renders it from whatever is stored
 * at that moment, and shown reads its three text views. So a summary must be stored before
 * placing, or refreshAll must be called after.
 */
package com.lanvitia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class BalanceWidgetTest {

    /**
     * Each Robolectric test gets a fresh Application, so a summary stored in one test is not seen
     * by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow creates widget ids and returns the views the provider rendered for them.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * commit() writes synchronously, so a widget placed on the next line already reads the new
     * value.
     */
    private void storeSummary(String summary) {
        app.getSharedPreferences("CapacitorStorage", Context.MODE_PRIVATE).edit()
                .putString("widget_summary", summary).commit();
    }

    private static String text(View view, int id) {
        // The cast assumes the id names a TextView inside the widget layout.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View placeWidget() {
        // createWidget returns the new id after the provider has rendered it, and getViewFor
        // returns that rendered view.
        return widgets.getViewFor(widgets.createWidget(BalanceWidget.class, R.layout.widget_balance));
    }

    /** Headline, owed and owe as a newly placed widget shows them. */
    private String[] shown() {
        View view = placeWidget();
        return new String[] {text(view, R.id.widget_headline), text(view, R.id.widget_owed), text(view, R.id.widget_owe)};
    }

    @Test
    public void manifestRegistersTheWidgetWithItsProviderInfo() throws Exception {
        // setPackage limits the query to this app, and get(0) relies on the widget provider being
        // the first receiver for the update action.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        ActivityInfo receiver = app.getPackageManager()
                .queryBroadcastReceivers(update, PackageManager.GET_META_DATA).get(0).activityInfo;
        assertEquals(BalanceWidget.class.getName(), receiver.name);
        // The provider metadata entry holds the resource id of the widget's provider-info XML.
        XmlResourceParser info = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // Two next() calls move the parser from the document start onto the root element, which
        // carries initialLayout.
        info.next();
        info.next();
        // The default of 0 is returned when the attribute is absent, so a missing initialLayout
        // fails here.
        assertEquals(R.layout.widget_balance,
                info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
    }

    @Test
    public void placedWidgetShowsTheStoredSummary() {
        // Each JSON field maps straight to its view: headline, then owed, then owe.
        storeSummary("{\"headline\":\"You are owed 30\",\"owed\":\"+30\",\"owe\":\"-5\"}");
        assertArrayEquals(new String[] {"You are owed 30", "+30", "-5"}, shown());
    }

    @Test
    public void missingOrBrokenSummaryShowsTheEmptyState() {
        String empty = app.getString(R.string.widget_empty);
        // With nothing stored, the headline shows the empty-state string and both amounts are
        // blank.
        assertArrayEquals(new String[] {empty, "", ""}, shown());
        storeSummary("not json");
        // Text that cannot be parsed gives the same empty state.
        assertArrayEquals(new String[] {empty, "", ""}, shown());
        storeSummary("{\"owed\":\"+30\"}");
        // Fields are read one by one: a summary with only owed still shows "+30", while the
        // missing headline falls back to the empty string.
        assertArrayEquals(new String[] {empty, "+30", ""}, shown());
    }

    @Test
    public void tapsOpenMainActivityOnTheirDeepLinks() {
        View view = placeWidget();
        int[] targets = {R.id.widget_root, R.id.widget_add, R.id.widget_scan};
        // Targets and links pair by index: root opens groups, add opens a new expense, scan opens
        // the scanner.
        String[] links = {"lanvitia://groups", "lanvitia://expense/new", "lanvitia://scan"};
        for (int i = 0; i < targets.length; i++) {
            view.findViewById(targets[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only its
            // own click.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(new ComponentName(app, MainActivity.class), opened.getComponent());
            assertEquals(links[i], opened.getDataString());
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            // Masking checks that both flags are set while allowing any others.
            assertEquals(flags, opened.getFlags() & flags);
        }
    }

    @Test
    public void refreshAllUpdatesEveryPlacedWidget() {
        // Both widgets are placed before the summary is stored, so they first render the empty
        // state, and only refreshAll can change their headline.
        int[] ids = widgets.createWidgets(BalanceWidget.class, R.layout.widget_balance, 2);
        storeSummary("{\"headline\":\"Settled up\"}");
        BalanceWidget.refreshAll(app);
        for (int id : ids) {
            assertEquals("Settled up", text(widgets.getViewFor(id), R.id.widget_headline));
        }
    }
}

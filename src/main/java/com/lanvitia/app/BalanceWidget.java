/*
 * Turns a JSON balance summary saved in SharedPreferences into RemoteViews for every placed
 * instance of this widget. Both the system-driven onUpdate and the app-driven refreshAll build
 * their content through buildViews, so both paths show the same data. Each tap target gets its own
 * PendingIntent from openApp, which opens MainActivity with a deep link.
 */
package com.lanvitia.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import org.json.JSONObject;

/**
 * Home-screen widget showing the group balance snapshot (read from the "CapacitorStorage"
 * SharedPreferences key "widget_summary") plus quick-action shortcuts (add / scan). Tapping opens
 * the matching lanvitia:// deep link. Purely native RemoteViews.
 */
public class BalanceWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One RemoteViews is built and reused for every id, because the content does not depend on
        // which instance is drawn.
        RemoteViews views = buildViews(context);
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_balance);

        // If the stored value is absent, or parsing throws, the headline stays the empty-state
        // text and both amount lines stay blank.
        String headline = context.getString(R.string.widget_empty);
        String owed = "";
        String owe = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("CapacitorStorage", Context.MODE_PRIVATE);
            String raw = prefs.getString("widget_summary", null);
            if (raw != null) {
                JSONObject summary = new JSONObject(raw);
                // optString returns the fallback when a key is missing, so a summary without
                // "headline" keeps the empty-state text.
                headline = summary.optString("headline", headline);
                owed = summary.optString("owed", "");
                owe = summary.optString("owe", "");
            }
        } catch (Exception ignored) {
            // Leave the empty-state defaults in place.
        }
        views.setTextViewText(R.id.widget_headline, headline);
        views.setTextViewText(R.id.widget_owed, owed);
        views.setTextViewText(R.id.widget_owe, owe);

        // Tap the widget body → groups list.
        views.setOnClickPendingIntent(R.id.widget_root, openApp(context, "lanvitia://groups", 101));
        // Quick actions.
        views.setOnClickPendingIntent(R.id.widget_add, openApp(context, "lanvitia://expense/new", 102));
        // Request codes 101–103 differ for each target, so the three PendingIntents remain
        // separate and none is replaced by another under FLAG_UPDATE_CURRENT.
        views.setOnClickPendingIntent(R.id.widget_scan, openApp(context, "lanvitia://scan", 103));

        return views;
    }

    private static PendingIntent openApp(Context context, String deepLink, int requestCode) {
        // Route the deep link to MainActivity explicitly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink), context, MainActivity.class);
        // NEW_TASK is required when starting an activity from outside an activity context, and
        // SINGLE_TOP reuses a MainActivity already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // UPDATE_CURRENT refreshes an existing matching PendingIntent, and IMMUTABLE stops the
        // host from altering the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /** Re-render every placed widget instance. */
    public static void refreshAll(Context context) {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Returns the ids of every placed instance of this provider, which may be none.
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, BalanceWidget.class));
            if (ids != null && ids.length > 0) {
                manager.updateAppWidget(ids, buildViews(context));
            }
        } catch (Exception ignored) {
            // Nothing to refresh.
        }
    }
}

/*
 * Fakes the WebView package, resolves the launcher activity from the manifest, and drives it to
 * the resumed state. launcher() is shared with MainActivityTest, and start() pauses the resulting
 * activity before reading the WebView's last URL from its shadow.
 */
package com.lanvitia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.getcapacitor.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start under Robolectric, the Android host here (not a test; README's start command runs it):
 * launches the manifest's launcher activity, leaves the app as a user would and prints the URL that
 * its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the activity that the package manager's launch intent names. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        // Host fake: the device's WebView package, at a version that Capacitor accepts.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // This must be set before setup(), which runs onCreate, where the bridge is built.
        ShadowWebView.setCurrentWebViewPackage(webView);
        Application app = RuntimeEnvironment.getApplication();
        // Resolving through the package manager means a manifest with no launcher activity yields
        // null here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest rather than being named in code; asSubclass throws if
        // it is not an Activity.
        Class<?> activity = Class.forName(launch.getComponent().getClassName());
        // setup() runs the lifecycle through resume, and the controller is returned so that
        // callers can keep driving it, for example pausing.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), launch).setup();
    }

    @Test
    public void start() throws Exception {
        // The cast assumes the launcher extends BridgeActivity, and pause() stands in for the user
        // leaving.
        BridgeActivity app = (BridgeActivity) launcher().pause().get();
        System.out.println("Loaded " + shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
    }
}

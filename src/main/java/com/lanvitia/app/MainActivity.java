package com.lanvitia.app;

import android.os.Bundle;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opt the WebView out of algorithmic darkening so Splite Gang renders exactly as designed.
        // No-op on devices/WebView versions without the feature.
        try {
            // This runs after super.onCreate, which creates the bridge and its WebView. The null
            // check covers a bridge that failed to start.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && getBridge() != null) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(getBridge().getWebView().getSettings(), false);
            }
        } catch (Exception ignored) {
            // Keep the default rendering.
        }
    }

    /**
     * Every pause re-renders the widget, so it reflects whatever summary the web layer last
     * stored. refreshAll swallows its own errors.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Refresh the home-screen balance snapshot when the app leaves the foreground.
        BalanceWidget.refreshAll(this);
    }
}

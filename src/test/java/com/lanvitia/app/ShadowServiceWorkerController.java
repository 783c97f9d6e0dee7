/*
 * Robolectric shadow whose getInstance returns a ServiceWorkerController that does nothing: its
 * settings come back null, and any client passed in is dropped.
 */
package com.lanvitia.app;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host fake: Robolectric has no WebView provider; this stands in for the device's service worker controller. */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return new ServiceWorkerController() {
            @Override
            public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
                // Callers get null settings, so code that configures them receives nothing to
                // change.
                return null;
            }

            @Override
            public void setServiceWorkerClient(ServiceWorkerClient client) {
            }
        };
    }
}

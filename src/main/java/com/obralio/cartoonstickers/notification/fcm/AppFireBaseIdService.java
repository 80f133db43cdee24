/*
 * Receives Firebase instance ID token refreshes. It reads the new token and logs it, stores it as
 * the device token in app preferences, and then passes it to sendTokenToServer.
 */
package com.obralio.cartoonstickers.notification.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.obralio.cartoonstickers.prefs.AppPreferences;
import com.obralio.cartoonstickers.util.EventTracker;

public final class AppFireBaseIdService extends FirebaseInstanceIdService {

    private static String TAG = "FireBaseIDService";

    public static final Companion companion = new Companion();

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();


        EventTracker.instance.logEvent(TAG, "Refreshed token: " + refreshedToken);

        // Saving the token here lets other code read the current device token from preferences
        // without asking Firebase again.
        AppPreferences.holder.getInstance().setDeviceToken(refreshedToken);
        sendTokenToServer(refreshedToken);
    }


    private final void sendTokenToServer(String refreshedToken) {

    }

    public static final class Companion {
        private Companion() {
        }
    }
}

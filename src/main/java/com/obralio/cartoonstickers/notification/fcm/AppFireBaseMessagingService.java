/*
 * Handles each Firebase Cloud Messaging message that reaches the app. It logs the sender, the data
 * payload and the notification body, then passes the data map and the notification payload to the
 * shared NotificationDispatcher, which decides what to show.
 */
package com.obralio.cartoonstickers.notification.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obralio.cartoonstickers.notification.NotificationDispatcher;
import com.obralio.cartoonstickers.util.EventTracker;

public final class AppFireBaseMessagingService extends FirebaseMessagingService {
    private static String TAG = "AppFireBaseMsgService";
    public static final Companion companion = new Companion();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        EventTracker.instance.logEvent(TAG, "From: " + remoteMessage.getFrom());
        EventTracker.instance.logEvent(TAG, "Message data payload: " + remoteMessage.getData());
        EventTracker.instance.logEvent(TAG, "Message notification payload: "
                + (remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody()));

        NotificationDispatcher dispatcher = NotificationDispatcher.companion.getInstance();
        // The application context is passed, not the service itself.
        Context applicationContext = getApplicationContext();
        dispatcher.showNotification(applicationContext, remoteMessage.getData(), remoteMessage.getNotification());

    }


    public static final class Companion {
        private Companion() {
        }
    }
}

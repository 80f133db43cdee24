/*
 * Turns an incoming push into one shown notification by passing a title and message to
 * NotificationHelper. A single shared instance is reached through getInstance or the companion. It
 * holds no state, so the order of calls does not matter. If neither a data map with a title nor a
 * notification payload arrives, nothing is shown.
 */
package com.obralio.cartoonstickers.notification;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class NotificationDispatcher {

    public static final Companion companion = new Companion();
    private static final String TAG = "AppNotificationManager";
    private static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    public static final NotificationDispatcher getInstance() {
        return INSTANCE;
    }

    public final void showNotification(Context context, Map<String, String> data, RemoteMessage.Notification notification) {
        // A data payload carrying a title wins over the notification payload
        if (data != null && data.containsKey(NotificationConstants.keys.getTitleKey())) {
            NotificationHelper.INSTANCE.showNotification(
                    data.get(NotificationConstants.keys.getTitleKey()),
                    data.containsKey(NotificationConstants.keys.getMessageKey()) ? data.get(NotificationConstants.keys.getMessageKey())
                            : "",
                    context);
        } else if (notification != null) {
            // Title and body are passed exactly as the notification payload gives them, and either
            // may be null.
            NotificationHelper.INSTANCE.showNotification(notification.getTitle(), notification.getBody(), context);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationDispatcher getInstance() {
            return NotificationDispatcher.getInstance();
        }
    }
}

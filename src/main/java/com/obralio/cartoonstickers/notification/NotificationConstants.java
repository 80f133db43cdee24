package com.obralio.cartoonstickers.notification;

/**
 * Key names that NotificationDispatcher looks up in message data payloads: "title" and "message".
 */
public interface NotificationConstants {
    Keys keys = Keys.INSTANCE;

    final class Keys {
        static final Keys INSTANCE;
        private static final String EXTRA_KEY = "key";
        private static final String TYPE_NOTIFICATION = "notification";
        private static final String LOG_TAG = "log";
        private static String TITLE_KEY;
        private static String MESSAGE_KEY;

        static {
            TITLE_KEY = "title";
            MESSAGE_KEY = "message";
            INSTANCE = new Keys();
            TITLE_KEY = "title";
            MESSAGE_KEY = "message";
        }

        private Keys() {
        }

        public final String getTitleKey() {
            return TITLE_KEY;
        }

        public final String getMessageKey() {
            return MESSAGE_KEY;
        }

    }
}

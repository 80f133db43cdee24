/*
 * Supplies the data-payload key names through one shared Keys instance, reached as keys, which is
 * created in a static block. Only the title and message names have getters, and
 * NotificationDispatcher uses both to read incoming data maps.
 */
package com.obralio.cartoonstickers.notification;

public interface NotificationConstants {
    Keys keys = Keys.INSTANCE;

    final class Keys {
        static final Keys INSTANCE;
        private static final String EXTRA_KEY = "key";
        private static final String TYPE_NOTIFICATION = "notification";
        private static final String LOG_TAG = "log";
        private static final String TITLE_KEY = "title";
        private static final String MESSAGE_KEY = "message";

        static {
            INSTANCE = new Keys();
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

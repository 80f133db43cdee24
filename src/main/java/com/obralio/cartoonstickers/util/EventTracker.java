/*
 * Entry points for event and user-property logging, reached through one shared instance; both
 * methods ignore their arguments.
 */
package com.obralio.cartoonstickers.util;

import android.support.annotation.NonNull;

public final class EventTracker {

    public final void logEvent(@NonNull String name, @NonNull String value) {
        // No-op.
    }

    public final void logUserProperty(@NonNull String name, @NonNull String value) {
        // No-op.
    }


    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

}

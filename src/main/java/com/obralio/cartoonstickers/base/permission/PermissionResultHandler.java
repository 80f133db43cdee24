/*
 * Passes a permission request result to the one callback registered with setCallback, reporting
 * granted or denied from the first grant code. setCallback must run before handlePermissionResult,
 * which calls the callback directly.
 */
package com.obralio.cartoonstickers.base.permission;

import com.obralio.cartoonstickers.util.EventTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler {
    public static final Companion companion = new Companion(null);
    /**
     * Shared instance created when the class loads.
     */
    private static PermissionResultHandler instance = new PermissionResultHandler();
    private PermissionCallback callback;

    public final void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        EventTracker.instance.logEvent("CheckingSSSSSSSSSS", "onRequestPermissionResult: ");
        // Only the first code decides: an empty array or a nonzero first code is a denial, so
        // {0,-1} counts as granted and {-1,0} as denied.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            callback.onPermissionDenied(requestCode);
            return;
        }
        callback.onPermissionGranted(requestCode);
    }
}

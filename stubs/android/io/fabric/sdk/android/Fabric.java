/*
 * Stand-in for Fabric, the crash-reporting host, which is not served: starting its kits does
 * nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    public static void with(Context context, Object... kits) {
    }
}

/*
 * Robolectric shadow whose SoLoader.init ignores its context and flags and only calls
 * setInTestMode, in place of the real initialization.
 */
package com.obralio.cartoonstickers;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host gives no native library folder, so SoLoader.init is put in test mode for Fresco.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}

/*
 * Keeps one interstitial ad in a static field, so code can store it with the setter and read it
 * back with the getter from anywhere.
 */
package com.obralio.cartoonstickers;

import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdHolder {


    private static InterstitialAd interstitialAd = null;

    public static final InterstitialAd getInterstitialAd() {
        // Reading before a non-null ad is set throws Kotlin's uninitialized-property exception
        // naming mInterstitialAd.
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }
        return interstitialAd;
    }

    /**
     * Passing null makes the next read throw again.
     */
    public static final void setInterstitialAd(InterstitialAd interstitialAd) {
        InterstitialAdHolder.interstitialAd = interstitialAd;
    }


}

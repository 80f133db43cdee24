/*
 * Stand-in for Google Mobile Ads' InterstitialAd, an ad service that cannot run here: it keeps
 * its ad unit id and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Can be set again here, while the real class throws IllegalStateException once an id is set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

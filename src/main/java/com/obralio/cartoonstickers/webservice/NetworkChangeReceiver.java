/*
 * Responds to each broadcast by checking the application's network state and logs an event only
 * when a network is available. The intent's contents are never read.
 */
package com.obralio.cartoonstickers.webservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obralio.cartoonstickers.ThisApplication;
import com.obralio.cartoonstickers.util.EventTracker;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ThisApplication.Companion.getApplication().isNetworkAvailable()) {
            EventTracker.instance.logEvent("Sync Service", "on network connected");
        }
    }
}

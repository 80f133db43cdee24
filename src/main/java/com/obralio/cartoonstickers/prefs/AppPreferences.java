/*
 * Reads and writes two app-wide preferences, the signed-in flag and the device token, by passing
 * each call to the application object under keys from AppMode.PrefKeys. Holder creates the shared
 * instance lazily.
 */
package com.obralio.cartoonstickers.prefs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obralio.cartoonstickers.AppMode;
import com.obralio.cartoonstickers.ThisApplication;

public final class AppPreferences {

    public AppPreferences() {
    }

    public final void setSignedIn(boolean signedIn) {
        ThisApplication.Companion.getApplication().saveBoolean(AppMode.PrefKeys.Companion.getSignedInKey(), signedIn);
    }

    public final boolean isSignedIn() {
        return ThisApplication.Companion.getApplication().loadBoolean(AppMode.PrefKeys.Companion.getSignedInKey());
    }

    /**
     * A null token is passed to savePreference as is.
     */
    public final void setDeviceToken(@Nullable String deviceToken) {
        ThisApplication.Companion.getApplication().savePreference(AppMode.PrefKeys.Companion.getDeviceTokenKey(), deviceToken);
    }

    @Nullable
    public final String getDeviceToken() {
        return ThisApplication.Companion.getApplication().loadPreference(AppMode.PrefKeys.Companion.getDeviceTokenKey());
    }

    public static final class Holder {

        private Holder() {
        }

        @NonNull
        public final AppPreferences getInstance() {
            // The check reads the static field and the write goes through setInstance, so an
            // instance stored earlier with setInstance is returned unchanged.
            if (instance == null) {
                AppPreferences.setInstance(new AppPreferences());
            }
            return instance;
        }
    }


    @Nullable
    private static AppPreferences instance;
    @NonNull
    public static final Holder holder = new Holder();

    public static final void setInstance(AppPreferences preferences) {
        instance = preferences;
    }

    /**
     * Unlike Holder.getInstance, this returns null until an instance has been stored.
     */
    public static final AppPreferences getInstance() {
        return instance;
    }

}

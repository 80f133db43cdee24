/*
 * Only constant strings live here: getAppMode returns the same value on every call, and changing
 * either key makes values already stored under the old key unreachable.
 */
package com.obralio.cartoonstickers

/**
 * The app's mode, sent as device.mode at sign-in, and the preference keys that AppPreferences uses.
 */
class AppMode {

    class PrefKeys {
        companion object {
            // The signed-in flag.
            val signedInKey = "flag"

            // The device token.
            val deviceTokenKey = "value"
        }
    }

    companion object {
        // "dev" while ApiClient talks to the dev API.
        fun getAppMode(): String = "dev"
    }
}

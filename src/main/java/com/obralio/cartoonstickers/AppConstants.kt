/*
 * Holds the toast text shown when sign-in finds no active network.
 */
package com.obralio.cartoonstickers

class AppConstants {

    object Messages {
        val noNetworkMessage = "No network connection. Please check your connection and try again."
    }
}

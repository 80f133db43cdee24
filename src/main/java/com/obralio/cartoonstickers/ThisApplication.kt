/*
 * Sets up process-wide services once at startup and offers a static handle, connectivity checks
 * and private SharedPreferences storage. onCreate initializes Fresco, mobile ads, the shared
 * interstitial ad and crash reporting, registers a connectivity broadcast receiver, and assigns
 * the companion's application field. Every preference helper reads the prefs field set in
 * onCreate, so none of them may be called before it runs.
 */
package com.obralio.cartoonstickers

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.obralio.cartoonstickers.webservice.NetworkChangeReceiver
import io.fabric.sdk.android.Fabric

class ThisApplication : MultiDexApplication() {

    /**
     * Null until onCreate opens the private preferences file named after the package, and each
     * accessor dereferences it with !!.
     */
    private var prefs: SharedPreferences? = null

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        Fresco.initialize(context)
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000")
        // The interstitial is stored in the holder first because the next line reads it back from
        // there to set its ad unit.
        InterstitialAdHolder.setInterstitialAd(InterstitialAd(context))
        InterstitialAdHolder.getInterstitialAd().adUnitId = "ca-app-pub-0000000000000000/0000000000"
        application = this
        Fabric.with(context, Crashlytics())
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        registerReceiver(NetworkChangeReceiver(), filter)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before other code in the process needs classes from
        // them.
        MultiDex.install(this)
    }

    fun getConnectivityManager(): ConnectivityManager {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * True when Wi-Fi, mobile or the active network is connected or connecting. All three are
     * queried and any one is enough, so with Wi-Fi down but mobile connecting the result is still
     * true.
     */
    val isNetworkAvailable: Boolean
        get() {
            val cm = getConnectivityManager()
            var isNetworkAvailable = false
            val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                isNetworkAvailable = true
            }
            val networkInfo2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (networkInfo2 != null && networkInfo2.isConnectedOrConnecting) {
                isNetworkAvailable = true
            }
            val netInfo = cm.activeNetworkInfo
            return if (netInfo != null && netInfo.isConnectedOrConnecting) true else isNetworkAvailable
        }

    private val editor: SharedPreferences.Editor
        get() = prefs!!.edit()

    /**
     * A null value deletes the key rather than storing it, and commit writes synchronously before
     * returning.
     */
    fun savePreference(key: String, value: String?) {
        val editor = editor
        if (value != null)
            editor.putString(key, value)
        else
            editor.remove(key)
        editor.commit()
    }

    fun loadPreference(key: String): String? {
        return prefs!!.getString(key, null)
    }

    fun saveBoolean(key: String, value: Boolean) {
        val editor = editor
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun loadBoolean(key: String): Boolean {
        return prefs!!.getBoolean(key, false)
    }

    companion object {
        lateinit var application: ThisApplication
            private set
    }
}

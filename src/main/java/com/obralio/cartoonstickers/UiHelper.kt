/*
 * Shared UI helpers for toolbars, system bar modes and device description. setupToolbar installs
 * the toolbar as the action bar, wires back navigation, pushes the toolbar below the status bar
 * and then writes the title into the toolbar's own TextView. getDeviceInfo builds a Device from
 * the app mode, the Android ID, the stored device token, a readable model name and the OS release.
 * It reads ThisApplication.application, so it depends on that Application's onCreate having
 * already run.
 */
package com.obralio.cartoonstickers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obralio.cartoonstickers.base.BaseActivity
import com.obralio.cartoonstickers.dtos.Device
import com.obralio.cartoonstickers.prefs.AppPreferences

object UiHelper {

    fun setupToolbar(activity: BaseActivity, toolbar: Toolbar, listener: View.OnClickListener?, title: String, back: Boolean) {
        activity.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            val actionBar = activity.supportActionBar
            // The built-in title is hidden so that only the toolbar's own title TextView shows
            // text.
            actionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (back) {
            toolbar.setNavigationIcon(R.drawable.back)
            // With no listener, back hides the keyboard for the focused view and then calls
            // onBackPressed. A supplied listener replaces that behaviour entirely.
            toolbar.setNavigationOnClickListener { view ->
                if (listener == null) {
                    activity.hideKeyboardFromFocus()
                    activity.onBackPressed()
                } else {
                    listener.onClick(view)
                }
            }
        }
        applyStatusBarOffset(activity, toolbar)
        setToolbarTitle(toolbar, title)
    }

    fun applyStatusBarOffset(activity: BaseActivity?, toolbar: Toolbar) {
        // Below Lollipop, or with a null activity, nothing is changed and the toolbar keeps its
        // existing layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.black_op_20)
            val decor = activity.window.decorView
            // Lay the content out behind the status bar.
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            val r = Rect()

            activity.window.decorView.getWindowVisibleDisplayFrame(r)
            val content = activity.window.findViewById<View>(android.R.id.content)
            // The first offset is the content view's top minus the top of the visible frame. It is
            // replaced by the platform status_bar_height dimension whenever that resource is
            // found.
            var offset = content!!.top - r.top
            val actionbarHeightAttr = TypedValue()
            var actionbarHeight = 0
            val statusBarHeightId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarHeightId > 0) {
                offset = activity.resources.getDimensionPixelSize(statusBarHeightId)
            }
            // The toolbar height comes from the theme's actionBarSize and stays 0 if that
            // attribute can't be resolved.
            if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, actionbarHeightAttr, true)) {
                actionbarHeight = TypedValue.complexToDimensionPixelSize(actionbarHeightAttr.data,
                        activity.resources.displayMetrics)
            }
            // Only LinearLayout and RelativeLayout parents get new params: full width, action bar
            // height and a top margin equal to the offset. For example, a 24 dp status bar gives a
            // 24 dp margin, which places the toolbar directly beneath it.
            if (toolbar.parent is LinearLayout) {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, actionbarHeight)
                layoutParams.setMargins(0, offset, 0, 0)
                toolbar.layoutParams = layoutParams
            } else if (toolbar.parent is RelativeLayout) {
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionbarHeight)
                layoutParams.setMargins(0, offset, 0, 0)
                toolbar.layoutParams = layoutParams
            }
        }
    }

    fun setToolbarTitle(toolbar: Toolbar, title: String) {
        try {
            // If the toolbar has no view with this id, the cast fails and the exception is caught
            // and printed, leaving the title unset.
            val tvTitle = toolbar.findViewById<View>(R.id.inflater_toolbar_title) as TextView
            tvTitle.text = title
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setImmersiveMode(activity: Activity) {
        // Sticky immersive mode with the navigation bar hidden
        val decor = activity.window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                // set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
        // The status bar colour can only be set on Lollipop and later, while the visibility flags
        // above are set regardless of version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        }
    }

    fun getDeviceInfo(): Device {
        val device = Device()
        device.setMode(AppMode.getAppMode())
        val app = ThisApplication.application
        val context = app.applicationContext
        device.setDeviceId(getAndroidId(context))
        device.setDeviceToken(AppPreferences.holder.getInstance().deviceToken)
        device.setModel(getDeviceModel())
        device.setVersion(Build.VERSION.RELEASE)
        return device
    }

    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Returns the consumer friendly device name
     */
    private fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. Manufacturer "Google" with model "Pixel 3" gives "Google
        // Pixel 3", while model "Google Pixel" is returned on its own as "Google Pixel".
        return if (model.startsWith(manufacturer)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word. Non-letters before that
     * letter leave the flag set, so "4k tv" becomes "4K Tv". Empty input is returned unchanged.
     */
    private fun capitalizeWords(str: String): String {
        if (TextUtils.isEmpty(str)) return str
        val arr = str.toCharArray()
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return phrase
    }
}

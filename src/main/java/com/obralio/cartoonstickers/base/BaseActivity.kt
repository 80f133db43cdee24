/*
 * Common base for activities that implements MessageCallback by sending messages to a toast and
 * progress states to a shared progress dialog. It also adds keyboard helpers and forwards
 * permission results to a handler. Companion flags shared by every subclass track whether any
 * activity is resumed and whether the app has stopped.
 */
package com.obralio.cartoonstickers.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obralio.cartoonstickers.base.permission.PermissionResultHandler
import com.obralio.cartoonstickers.dialog.CustomToast
import com.obralio.cartoonstickers.dialog.ProgressDialog

abstract class BaseActivity : AppCompatActivity(), MessageCallback {

    /**
     * Must be assigned before a permission request returns, because results are forwarded to it
     * without any check.
     */
    lateinit var permissionHandler: PermissionResultHandler

    open val fragmentActivity: FragmentActivity
        get() = this

    open fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showMessage(message: String) {
        CustomToast.getInstance(this).showMessage(message)
    }

    override fun hide() {
        // The finishing check keeps the dialog from being touched while its activity is being torn
        // down.
        if (isFinishing.not())
            ProgressDialog.manager.obtain(this, false).dismiss()
    }

    override fun showError(message: String) {
        if (isFinishing.not())
            ProgressDialog.manager.obtainWithMessage(this, true, message).show()
    }

    override fun show() {
        if (isFinishing.not())
            ProgressDialog.manager.obtain(this, false).show()
    }

    open fun showSoftKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    open fun hideKeyboardFromFocus() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    open fun hideSoftKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionHandler.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The flags are static, so they reflect the last activity to change state rather than this
        // instance alone.
        if (isStopped) {
            isStopped = false
        }
        Companion.isResumed = true
    }

    override fun onPause() {
        super.onPause()
        Companion.isResumed = false
    }

    override fun onStop() {
        super.onStop()
        // When switching activities, the new one resumes before the old one stops. isStopped is
        // therefore set only when no activity came to the foreground, for example when the app
        // goes to the background.
        if (!Companion.isResumed) {
            isStopped = true
        }
    }

    fun resolveString(stringRes: Int): String {
        return resources.getString(stringRes)
    }

    override fun showResourceMessage(stringRes: Int) {
        showMessage(resolveString(stringRes))
    }

    val versionName: String
        get() {
            try {
                // Returns, for example, "v1.2" for version name 1.2, or an empty string if the
                // package lookup fails.
                return "v" + packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return ""
        }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is handled as back, and returning true reports that the event was
        // consumed.
        onBackPressed()
        return true
    }

    companion object {
        private val TAG = "BaseActivity"
        private var isResumed = false
        private var isStopped = true

    }
}

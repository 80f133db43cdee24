/*
 * Shows short messages as a toast near the bottom of the screen, using a custom inflated layout. A
 * single shared instance is built on the first getInstance call and serves every later call.
 */
package com.obralio.cartoonstickers.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.obralio.cartoonstickers.R

class CustomToast private constructor(context: Context) : Toast(context) {

    init {
        setGravity(Gravity.BOTTOM, 0, 30) //  this will show Toast at BOTTOM of screen.

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.inflater_custom_toast, null)
        setView(view)
    }

    fun showMessage(message: String) {
        setText(message)
        this.show()
    }

    companion object {
        private var instance: CustomToast? = null

        /**
         * Later calls return the instance made on the first call, so the context passed then goes
         * unused.
         */
        fun getInstance(context: Context): CustomToast {
            if (instance == null) {
                instance = CustomToast(context)
            }
            return instance!!
        }
    }
}

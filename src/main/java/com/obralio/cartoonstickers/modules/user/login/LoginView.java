/*
 * Adds the two navigation calls that the presenter forwards from the model to the message
 * callbacks a login screen already provides.
 */
package com.obralio.cartoonstickers.modules.user.login;

import android.os.Bundle;

import com.obralio.cartoonstickers.base.MessageCallback;

public interface LoginView extends MessageCallback {
   void openHome(Bundle bundle);
   void openForgotPassword(Bundle bundle);

   }

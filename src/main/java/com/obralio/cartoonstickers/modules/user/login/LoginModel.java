/*
 * Defines the login actions a presenter hands to the model layer.
 */
package com.obralio.cartoonstickers.modules.user.login;

public interface LoginModel {

    void onForgotPasswordClick();

    void login(String userId, String password);

}

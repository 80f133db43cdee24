/*
 * Lists the calls the login screen makes into its presenter.
 */
package com.obralio.cartoonstickers.modules.user.login;

public interface LoginPresenter {
    void initialize();

    void onForgotPasswordClick();

    void onSigninClick(String userId, String password);

}

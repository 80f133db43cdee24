/*
 * Sits between LoginView and LoginModel: clicks go to the model, and the model's listener
 * callbacks come back here to be forwarded to the view. The constructor creates its own model with
 * itself as the listener, so each presenter holds exactly one model.
 */
package com.obralio.cartoonstickers.modules.user.login;

import android.os.Bundle;
import android.os.Handler;

import com.obralio.cartoonstickers.presenter.BasePresenter;

public final class LoginPresenterImpl extends BasePresenter implements LoginModelImpl.LoginModelListener, LoginPresenter {

    private final LoginView loginView;

    private final LoginModel model;

    public static final LoginPresenterFactory FACTORY = new LoginPresenterFactory();

    private LoginPresenterImpl(final LoginView loginView) {
        super(loginView);
        this.loginView = loginView;
        this.model = LoginModelImpl.FACTORY.create(this);
    }

    @Override
    public void initialize() {
        // new Handler() binds to the calling thread's Looper, so initialize must run on a thread
        // that has one, such as the main thread during onCreate.
        final Handler handler = new Handler();
        // Show the startup message, then clear it after five seconds
        loginView.showError("Initializing please wait");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginView.hide();
            }
        }, 5000L);
    }

    @Override
    public void onForgotPasswordClick() {
        model.onForgotPasswordClick();
    }

    @Override
    public void onSigninClick(final String userId, final String password) {
        model.login(userId, password);
    }

    @Override
    public void openForgotPassword(final Bundle bundle) {
        loginView.openForgotPassword(bundle);
    }

    @Override
    public void openHome(final Bundle bundle) {
        // Calls hide on the view before navigating away.
        loginView.hide();
        loginView.openHome(bundle);
    }


    public static final class LoginPresenterFactory {

        private LoginPresenterFactory() {
        }

        public final LoginPresenter create(final LoginView loginView) {
            return new LoginPresenterImpl(loginView);
        }
    }
}

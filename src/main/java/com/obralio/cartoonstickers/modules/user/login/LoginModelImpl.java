/*
 * Validates login input, sends the request and reports results to a LoginModelListener, which
 * LoginPresenterImpl implements. login checks the user id, then the password, then network
 * availability, showing a message and stopping at the first failure. Only when all three pass does
 * it show progress, build a LoginRequest with device info and enqueue the repository call on
 * ApiClient. On success it marks the user signed in before asking the listener to open home; on
 * error it shows the message from the reply.
 */
package com.obralio.cartoonstickers.modules.user.login;

import android.os.Bundle;

import com.obralio.cartoonstickers.AppConstants;
import com.obralio.cartoonstickers.R;
import com.obralio.cartoonstickers.ThisApplication;
import com.obralio.cartoonstickers.UiHelper;
import com.obralio.cartoonstickers.contract.ProgressView;
import com.obralio.cartoonstickers.dtos.LoginRequest;
import com.obralio.cartoonstickers.dtos.LoginResponse;
import com.obralio.cartoonstickers.prefs.AppPreferences;
import com.obralio.cartoonstickers.util.StringUtils;
import com.obralio.cartoonstickers.webservice.ApiClient;
import com.obralio.cartoonstickers.webservice.LoginRepository;

public final class LoginModelImpl implements LoginModel {

    private final LoginModelListener listener;

    /**
     * Created fresh on each successful login and passed to openHome; no extras are put into it.
     */
    private Bundle bundle;

    public interface LoginModelListener extends ProgressView {

        void openForgotPassword(Bundle bundle);

        void openHome(Bundle bundle);
    }

    public static final LoginModelFactory FACTORY = new LoginModelFactory();

    private LoginModelImpl(final LoginModelListener loginModelListener) {
        this.listener = loginModelListener;
    }

    @Override
    public void onForgotPasswordClick() {
        // Passes a null bundle, which LoginActivity's openForgotPassword does nothing with.
        listener.openForgotPassword(null);
    }

    @Override
    public void login(final String userId, final String password) {
        // The checks run in order, so a blank id is reported even when the password is also blank,
        // and at most one message appears per attempt.
        if (StringUtils.instance.isBlank(userId)) {
            listener.showMessage(R.string.invalid_userName);
        } else if (StringUtils.instance.isBlank(password)) {
            listener.showMessage(R.string.invalid_password);
        } else if (ThisApplication.Companion.getApplication().isNetworkAvailable()) {
            listener.show();
            // listener.show() runs before the request is queued.
            LoginRequest request = new LoginRequest();
            request.setEmailId(userId);
            request.setPassword(password);
            request.setDevice(UiHelper.INSTANCE.getDeviceInfo());

            ApiClient.INSTANCE.enqueue(new ApiClient.ResponseCallback<LoginResponse>() {

                        @Override
                        public void onSuccess(final LoginResponse loginResponse) {
                            bundle = new Bundle();
                            // The flag is set before navigation so that HomeActivity.onCreate sees
                            // isSignedIn as true and does not send the user back to login.
                            AppPreferences.holder.getInstance().setSignedIn(true);
                            listener.openHome(bundle);
                        }

                        @Override
                        public void onError(final int errorCode, final String errorMessage) {
                            listener.showMessage(errorMessage);
                        }
                    },
                    LoginRepository.companion.getInstance().login(request));
        } else {
            listener.showMessage(AppConstants.Messages.INSTANCE.getNoNetworkMessage());
        }

    }

    public static final class LoginModelFactory {

        private LoginModelFactory() {
        }

        public final LoginModel create(final LoginModelListener loginModelListener) {
            return new LoginModelImpl(loginModelListener);
        }
    }
}

/*
 * Hosts the login screen and passes user actions to a LoginPresenter built in onCreate; the
 * presenter drives a LoginModel and reports back through the LoginView methods here. Sign-in reads
 * the user id and password fields and hands both strings to the presenter, and on success openHome
 * starts HomeActivity and closes this screen. Immersive mode is reapplied on sign-in and whenever
 * the keyboard shows or hides.
 */
package com.obralio.cartoonstickers.modules.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obralio.cartoonstickers.R;
import com.obralio.cartoonstickers.UiHelper;
import com.obralio.cartoonstickers.ViewIds;
import com.obralio.cartoonstickers.base.BaseActivity;
import com.obralio.cartoonstickers.modules.home.HomeActivity;
import com.obralio.cartoonstickers.util.KeyboardVisibilityDetector;

import java.util.HashMap;

public final class LoginActivity extends BaseActivity implements
  KeyboardVisibilityDetector.Listener, LoginView {

  private LoginPresenter presenter;
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ((EditText) getCachedView(ViewIds.Id.activity_login_et_password))
      .setOnEditorActionListener(new
        TextView.OnEditorActionListener() {


          @Override
          public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any editor action from the password field, such as the keyboard's done key, triggers
            // sign-in; returning false lets the default handling still run.
            onSigninClick(v);
            return false;
          }
        });

    TextView textView = (TextView) getCachedView(ViewIds.Id.actvity_login_version_no);
    textView.setText(getVersionName());
    new KeyboardVisibilityDetector().attach(getFragmentActivity(), this);

    UiHelper.INSTANCE.setImmersiveMode(this);
    // The presenter must exist before initialize and before any click handler runs, since each
    // handler dereferences it.
    this.presenter = LoginPresenterImpl.FACTORY.create( this);
    presenter.initialize();
  }

  public final void onForgotPasswordClick(View view) {
    presenter.onForgotPasswordClick();
  }

  public final void onSigninClick(View view) {
   UiHelper.INSTANCE.setImmersiveMode(this);

    presenter.onSigninClick(((EditText) getCachedView(ViewIds.Id.activity_login_et_usr_id)).getText().toString(),
      ((EditText) getCachedView(ViewIds.Id.activity_login_et_password)).getText().toString());
  }

  @Override
  public void onKeyboardShown() {
    UiHelper.INSTANCE.setImmersiveMode(this);
  }

  @Override
  public void onKeyboardHidden() {

    UiHelper.INSTANCE.setImmersiveMode(this);
  }
  @Override
  public void openForgotPassword(final Bundle bundle) {
  }

  @Override
  public void openHome(Bundle bundle) {
    Intent intent = new Intent(this, HomeActivity.class);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }

  private HashMap viewCache;

  /**
   * Looks up a view by id once and keeps it in the map; a null result is stored too, so a later
   * call finds null and searches again.
   */
  public View getCachedView(final int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}

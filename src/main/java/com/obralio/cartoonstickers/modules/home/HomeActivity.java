/*
 * Shows the home screen, but first sends the user to LoginActivity when AppPreferences reports no
 * sign-in, finishing itself so that going back does not return here.
 */
package com.obralio.cartoonstickers.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obralio.cartoonstickers.R;
import com.obralio.cartoonstickers.modules.user.login.LoginActivity;
import com.obralio.cartoonstickers.prefs.AppPreferences;

public final class HomeActivity extends AppCompatActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    if (!AppPreferences.holder.getInstance().isSignedIn()) {
      Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
      startActivity(intent);
      finish();
    }

    // These calls still run after finish(), because finish only schedules the close.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);


  }

}

package com.garnedor.bestbudget.view.activity.auth.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Bound to one LoginActivity; the context passed to the callback is not used.
 */
class Hilt_LoginActivity$1 implements OnContextAvailableListener {
  public Hilt_LoginActivity$1(LoginActivity LoginActivity) {
    this.LoginActivity = LoginActivity;
  }

  public final LoginActivity LoginActivity;

  @Override
  public final void onContextAvailable(Context context) {
    // Injects the activity's members only on the first call
    if (!LoginActivity.injected) {
      // The flag is set before inject, so a call arriving during injection skips it instead of
      // injecting twice.
      LoginActivity.injected = true;
      ((LoginActivity_GeneratedInjector) LoginActivity.generatedComponent()).inject(UnsafeCasts.<LoginActivity>unsafeCast(LoginActivity));
    }
  }
}

/*
 * Handles LoginActivity's context-available event by casting the activity's component to
 * LoginActivity_GeneratedInjector and injecting the activity.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
  public Hilt_LoginActivity$1(LoginActivity activity) {
    this.activity = activity;
  }

  public final LoginActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Injects the activity's members only on the first call
    if (!activity.injected) {
      // The flag is set before inject runs, so a repeated callback won't inject again even if the
      // first attempt threw.
      activity.injected = true;
      ((LoginActivity_GeneratedInjector) activity.generatedComponent()).inject(UnsafeCasts.<LoginActivity>unsafeCast(activity));
    }
  }
}

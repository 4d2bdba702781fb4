/*
 * Runs member injection for a SplashScreenActivity once a Context becomes available. The listener
 * checks the activity's injected flag and sets it. It then casts the activity's component to
 * SplashScreenActivity_GeneratedInjector and calls inject.
 */
package com.garnedor.bestbudget.view.activity.splashScreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SplashScreenActivity$1 implements OnContextAvailableListener {
  public Hilt_SplashScreenActivity$1(SplashScreenActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  public final SplashScreenActivity splashActivity;

  @Override
  public final void onContextAvailable(Context context) {
    if (splashActivity.injected) {
      return;
    }
    // The flag is set before inject runs, so any later callback returns at the check above. If
    // inject throws, the flag stays true and no later callback retries.
    splashActivity.injected = true;
    ((SplashScreenActivity_GeneratedInjector) splashActivity.generatedComponent()).inject(UnsafeCasts.unsafeCast(splashActivity));
  }
}

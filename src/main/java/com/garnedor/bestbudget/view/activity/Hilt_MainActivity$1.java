/*
 * Handles MainActivity's context-available event by casting the activity's component to
 * MainActivity_GeneratedInjector and injecting the activity.
 */
package com.garnedor.bestbudget.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity activity) {
    this.activity = activity;
  }

  public final MainActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Injects the activity's members only on the first call
    if (!activity.injected) {
      // The flag is set before inject runs, so a repeated callback won't inject again even if the
      // first attempt threw.
      activity.injected = true;
      ((MainActivity_GeneratedInjector) activity.generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(activity));
    }
  }
}

/*
 * Listener that injects a SignUpActivity's members the first time its context becomes available,
 * using the activity's injected flag as a once-only guard.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SignUpActivity$1 implements OnContextAvailableListener {
    public Hilt_SignUpActivity$1(SignUpActivity activity) {
      this.activity = activity;
    }

    public final SignUpActivity activity;

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void onContextAvailable(Context context) {
      if (this.activity.injected) {
       return;
      }
      // The flag is set before inject runs, so any later callback returns at the check above
      // instead of injecting again.
      this.activity.injected = true;
      ((SignUpActivity_GeneratedInjector)this.activity.generatedComponent()).inject(UnsafeCasts.<SignUpActivity>unsafeCast(this.activity));
    }
  }

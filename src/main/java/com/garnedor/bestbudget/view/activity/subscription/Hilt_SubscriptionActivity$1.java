/*
 * Context-available listener that injects SubscriptionActivity's members through
 * SubscriptionActivity_GeneratedInjector, reading and setting the activity's public injected
 * field.
 */
package com.garnedor.bestbudget.view.activity.subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SubscriptionActivity$1 implements OnContextAvailableListener {
  public Hilt_SubscriptionActivity$1(SubscriptionActivity subscriptionActivity) {
    this.subscriptionActivity = subscriptionActivity;
  }

  public final SubscriptionActivity subscriptionActivity;

  @Override
  public final void onContextAvailable(Context context) {
    // Checking and setting the shared flag before injecting means repeated callbacks inject at
    // most once.
    if (!subscriptionActivity.injected) {
      subscriptionActivity.injected = true;
      // The cast throws ClassCastException unless the component implements the injector interface.
      SubscriptionActivity_GeneratedInjector injector = (SubscriptionActivity_GeneratedInjector) subscriptionActivity.generatedComponent();
      SubscriptionActivity activity = UnsafeCasts.<SubscriptionActivity>unsafeCast(subscriptionActivity);
      injector.injectSubscriptionActivity(activity);
    }
  }
}

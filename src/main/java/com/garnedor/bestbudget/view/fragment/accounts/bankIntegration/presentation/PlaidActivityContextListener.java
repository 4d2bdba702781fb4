/*
 * Listener that the activity registers in its constructor; on the first context callback it marks
 * the activity injected and fetches its component.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class PlaidActivityContextListener implements OnContextAvailableListener {
  public final PlaidActivity activity;

  public PlaidActivityContextListener(PlaidActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_PlaidActivity hiltActivity = activity;
    // The injected flag guards against repeat callbacks, so the component is fetched only once per
    // activity instance.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // The cast fails unless the activity component implements PlaidActivity_GeneratedInjector.
      PlaidActivity_GeneratedInjector injector = (PlaidActivity_GeneratedInjector) hiltActivity.generatedComponent();
      PlaidActivity target = UnsafeCasts.<PlaidActivity>unsafeCast(hiltActivity);
      // The injector declares no members; the component is only checked.
      injector.getClass();
    }
  }
}

/*
 * Context-available listener for CliqueDeepLinkActivity. The first time it runs, it sets the
 * injected flag and looks up the generated component as the entry point type, without calling
 * anything on it.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_CliqueDeepLinkActivity$1 implements OnContextAvailableListener {
    public Hilt_CliqueDeepLinkActivity$1(CliqueDeepLinkActivity activity) {
      this.activity = activity;
    }

    public final CliqueDeepLinkActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
      if (this.activity.injected) {
       return;
      }
      // Set before the lookup, so any later callback returns at the check above.
      this.activity.injected = true;
      // The entry point declares no members, so nothing is injected.
      CliqueDeepLinkActivity_GeneratedInjector injector = (CliqueDeepLinkActivity_GeneratedInjector)this.activity.generatedComponent();
      CliqueDeepLinkActivity target = UnsafeCasts.<CliqueDeepLinkActivity>unsafeCast(this.activity);
    }
  }

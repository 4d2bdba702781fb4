package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply AuthPINViewModel instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthPINViewModel_Factory implements Factory<AuthPINViewModel> {
  @Override
  public AuthPINViewModel get() {
    throw null;
  }
}

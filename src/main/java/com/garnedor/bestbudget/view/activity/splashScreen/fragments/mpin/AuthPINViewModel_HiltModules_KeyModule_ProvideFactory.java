/*
 * Supplies a constant Boolean tied to AuthPINViewModel's key module. get() returns Boolean.TRUE on
 * every call and needs no providers.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthPINViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

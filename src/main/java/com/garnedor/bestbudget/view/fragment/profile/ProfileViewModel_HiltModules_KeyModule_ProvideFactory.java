/*
 * Dagger factory with no dependencies whose get() returns Boolean.TRUE on every call, so every
 * request yields the same constant.
 */
package com.garnedor.bestbudget.view.fragment.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

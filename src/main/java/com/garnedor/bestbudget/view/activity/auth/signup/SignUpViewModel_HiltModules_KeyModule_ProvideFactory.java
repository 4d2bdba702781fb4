/*
 * Factory whose get returns Boolean.TRUE on every call; its InstanceHolder is empty.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Constant result: no provider or state is consulted.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

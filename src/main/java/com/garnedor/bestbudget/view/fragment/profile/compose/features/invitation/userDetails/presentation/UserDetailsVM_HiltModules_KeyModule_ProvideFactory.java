/*
 * Factory whose get always returns Boolean.TRUE. It has no fields or dependencies, so every
 * instance behaves identically.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

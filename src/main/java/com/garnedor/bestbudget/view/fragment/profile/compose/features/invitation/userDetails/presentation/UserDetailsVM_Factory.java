package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserDetailsVM, registered with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDetailsVM_Factory implements Factory<UserDetailsVM> {
  @Override
  public final UserDetailsVM get() {
    throw null;
  }
}

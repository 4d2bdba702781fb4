package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CheckIfCurrentUserIsOrganizerUseCase; the empty metadata annotations mean no
 * scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckIfCurrentUserIsOrganizerUseCase_Factory implements Factory<CheckIfCurrentUserIsOrganizerUseCase> {
  @Override
  public final CheckIfCurrentUserIsOrganizerUseCase get() {
    throw null;
  }
}

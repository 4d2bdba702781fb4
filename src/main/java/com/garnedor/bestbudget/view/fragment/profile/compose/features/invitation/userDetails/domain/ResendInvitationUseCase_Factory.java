package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ResendInvitationUseCase; its empty metadata annotations name no scope and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResendInvitationUseCase_Factory implements Factory<ResendInvitationUseCase> {
  @Override
  public final ResendInvitationUseCase get() {
    throw null;
  }
}

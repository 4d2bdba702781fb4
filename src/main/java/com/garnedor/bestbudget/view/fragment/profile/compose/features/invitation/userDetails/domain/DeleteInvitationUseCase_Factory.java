package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DeleteInvitationUseCase; its empty scope and qualifier metadata leave the
 * binding unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteInvitationUseCase_Factory implements Factory<DeleteInvitationUseCase> {
  @Override
  public final DeleteInvitationUseCase get() {
    throw null;
  }
}

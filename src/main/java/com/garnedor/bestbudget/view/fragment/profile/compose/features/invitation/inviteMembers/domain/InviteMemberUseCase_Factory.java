package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to InviteMemberUseCase; its annotations declare no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteMemberUseCase_Factory implements Factory<InviteMemberUseCase> {
  @Override
  public final InviteMemberUseCase get() {
    throw null;
  }
}

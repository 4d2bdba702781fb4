package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to InviteMembersVM; its annotations declare no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteMembersVM_Factory implements Factory<InviteMembersVM> {
  @Override
  public final InviteMembersVM get() {
    throw null;
  }
}

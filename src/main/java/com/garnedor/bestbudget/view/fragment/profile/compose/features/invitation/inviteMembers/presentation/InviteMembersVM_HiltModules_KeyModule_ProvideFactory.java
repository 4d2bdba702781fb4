/*
 * Provides a constant Boolean for the KeyModule of InviteMembersVM. get() has no inputs and
 * returns Boolean.TRUE on every call, and the nested InstanceHolder is empty.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteMembersVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

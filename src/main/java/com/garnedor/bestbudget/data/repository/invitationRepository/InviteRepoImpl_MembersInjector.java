package com.garnedor.bestbudget.data.repository.invitationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link InviteRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class InviteRepoImpl_MembersInjector implements MembersInjector<InviteRepoImpl> {
  @Override
  public void injectMembers(InviteRepoImpl instance) {
  }
}

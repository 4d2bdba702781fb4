/*
 * Builds InviteMemberUseCase objects for Dagger. The factory keeps a provider of InviteRepository.
 * get() pulls a repository from it and passes it to newInstance, which calls the use case
 * constructor, and the static create method wraps a provider in a new factory.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteMemberUseCase_Factory implements Factory<InviteMemberUseCase> {
  private final Provider<InviteRepository> repositoryProvider;

  public InviteMemberUseCase_Factory(Provider<InviteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteMemberUseCase get() {
    // Every call yields a new use case. Whether repositories are shared between use cases is
    // decided by the provider, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static InviteMemberUseCase_Factory create(Provider<InviteRepository> repositoryProvider) {
    return new InviteMemberUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static InviteMemberUseCase newInstance(InviteRepository repository) {
    return new InviteMemberUseCase(repository);
  }
}

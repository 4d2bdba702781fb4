/*
 * Builds ResendInvitationUseCase objects through Dagger's Factory interface. Each get call takes
 * an InviteRepository from the stored provider and hands it to newInstance, so every call returns
 * a new use case object. Whether that repository is shared is up to the provider.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.invitationRepository.InviteRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResendInvitationUseCase_Factory implements Factory<ResendInvitationUseCase> {
  private final Provider<InviteRepository> repositoryProvider;

  public ResendInvitationUseCase_Factory(Provider<InviteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final ResendInvitationUseCase get() {
    // Repository lookup happens per call, not at factory construction.
    return newInstance(repositoryProvider.get());
  }

  public static ResendInvitationUseCase newInstance(InviteRepository repository) {
    // Builds the use case directly from an InviteRepository the caller already has.
    return new ResendInvitationUseCase(repository);
  }
}

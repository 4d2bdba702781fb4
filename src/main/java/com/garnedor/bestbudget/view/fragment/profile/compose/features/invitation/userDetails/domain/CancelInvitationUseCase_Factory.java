/*
 * Builds CancelInvitationUseCase objects through Dagger's Factory interface. Each get call pulls
 * an InviteRepository from the stored provider and passes it to newInstance, so every call yields
 * a new use case object. Whether the repository inside it is shared or fresh is up to that
 * provider.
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
public final class CancelInvitationUseCase_Factory implements Factory<CancelInvitationUseCase> {
  private final Provider<InviteRepository> repositoryProvider;

  public CancelInvitationUseCase_Factory(Provider<InviteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelInvitationUseCase get() {
    // The repository is fetched here on each call, not in the constructor, so nothing is resolved
    // until a use case is actually requested.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no repository is fetched until get runs.
   */
  public static CancelInvitationUseCase_Factory create(Provider<InviteRepository> repositoryProvider) {
    return new CancelInvitationUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository for callers that already hold one, with no
   * provider involved.
   */
  public static CancelInvitationUseCase newInstance(InviteRepository repository) {
    return new CancelInvitationUseCase(repository);
  }
}

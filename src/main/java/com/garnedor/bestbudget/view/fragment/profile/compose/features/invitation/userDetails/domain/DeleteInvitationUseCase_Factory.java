/*
 * Builds DeleteInvitationUseCase objects through Dagger's Factory interface. Each get call takes
 * an InviteRepository from the stored provider and passes it to newInstance, so every call yields
 * a new use case object. Sharing of the repository itself is decided by that provider.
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
public final class DeleteInvitationUseCase_Factory implements Factory<DeleteInvitationUseCase> {
  private final Provider<InviteRepository> repositoryProvider;

  public DeleteInvitationUseCase_Factory(Provider<InviteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteInvitationUseCase get() {
    // Resolving the repository here keeps construction of the factory free of any repository work.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; the repository is fetched later, in get.
   */
  public static DeleteInvitationUseCase_Factory create(Provider<InviteRepository> repositoryProvider) {
    return new DeleteInvitationUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository for callers that already hold one.
   */
  public static DeleteInvitationUseCase newInstance(InviteRepository repository) {
    return new DeleteInvitationUseCase(repository);
  }
}

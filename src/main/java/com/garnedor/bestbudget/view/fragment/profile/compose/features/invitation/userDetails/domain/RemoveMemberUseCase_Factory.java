/*
 * Builds RemoveMemberUseCase objects through Dagger's Factory interface. Each get call pulls a
 * CliqueRepository from the stored provider and passes it to newInstance, so every call yields a
 * new use case object. Reuse of the repository depends only on that provider.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveMemberUseCase_Factory implements Factory<RemoveMemberUseCase> {
  private final Provider<CliqueRepository> cliqueRepositoryProvider;

  public RemoveMemberUseCase_Factory(Provider<CliqueRepository> cliqueRepositoryProvider) {
    this.cliqueRepositoryProvider = cliqueRepositoryProvider;
  }

  @Override
  public RemoveMemberUseCase get() {
    // The repository is fetched here on every call, so a factory can exist without any repository
    // being built.
    return newInstance(cliqueRepositoryProvider.get());
  }

  public static RemoveMemberUseCase_Factory create(Provider<CliqueRepository> cliqueRepositoryProvider) {
    // Static entry point that wraps the provider without resolving it.
    return new RemoveMemberUseCase_Factory(cliqueRepositoryProvider);
  }

  public static RemoveMemberUseCase newInstance(CliqueRepository cliqueRepository) {
    // Constructs the use case directly from a CliqueRepository the caller already holds.
    return new RemoveMemberUseCase(cliqueRepository);
  }
}

/*
 * Builds GetCliqueBudgetPlansUseCase objects through Dagger's Factory interface. Each get call
 * pulls a CliqueRepository from the stored provider and forwards it to newInstance, which calls
 * the use case constructor. Every call returns a new use case object, and the provider alone
 * decides whether the repository is reused.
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
public final class GetCliqueBudgetPlansUseCase_Factory implements Factory<GetCliqueBudgetPlansUseCase> {
  private final Provider<CliqueRepository> cliqueRepositoryProvider;

  public GetCliqueBudgetPlansUseCase_Factory(Provider<CliqueRepository> cliqueRepositoryProvider) {
    this.cliqueRepositoryProvider = cliqueRepositoryProvider;
  }

  @Override
  public GetCliqueBudgetPlansUseCase get() {
    // The CliqueRepository is looked up on each call, so no repository is created before a use
    // case is requested.
    return newInstance(cliqueRepositoryProvider.get());
  }

  public static GetCliqueBudgetPlansUseCase_Factory create(Provider<CliqueRepository> cliqueRepositoryProvider) {
    // Static entry point that stores the provider only; nothing is resolved until get.
    return new GetCliqueBudgetPlansUseCase_Factory(cliqueRepositoryProvider);
  }

  public static GetCliqueBudgetPlansUseCase newInstance(CliqueRepository cliqueRepository) {
    // Constructs the use case from a repository the caller already has, bypassing the provider.
    return new GetCliqueBudgetPlansUseCase(cliqueRepository);
  }
}

/*
 * Builds LeaveGroupUseCase from a provider of CliqueRepository. The provider is kept from
 * construction, and each get() draws one repository and passes it to newInstance, which calls the
 * use case constructor. create wraps a provider, and newInstance takes a repository directly.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LeaveGroupUseCase_Factory implements Factory<LeaveGroupUseCase> {
  private final Provider<CliqueRepository> repositoryProvider;

  public LeaveGroupUseCase_Factory(Provider<CliqueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaveGroupUseCase get() {
    // A new use case is built on every call; only the repository it wraps comes from the provider.
    return newInstance(repositoryProvider.get());
  }

  public static LeaveGroupUseCase_Factory create(Provider<CliqueRepository> repositoryProvider) {
    return new LeaveGroupUseCase_Factory(repositoryProvider);
  }

  public static LeaveGroupUseCase newInstance(CliqueRepository repository) {
    return new LeaveGroupUseCase(repository);
  }
}

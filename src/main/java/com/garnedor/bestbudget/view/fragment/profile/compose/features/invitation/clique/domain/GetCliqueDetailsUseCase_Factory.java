/*
 * Builds GetCliqueDetailsUseCase objects for Dagger. The factory keeps a provider of
 * CliqueRepository. On each get() it pulls a repository from that provider and passes it to
 * newInstance, which runs the use case constructor.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCliqueDetailsUseCase_Factory implements Factory<GetCliqueDetailsUseCase> {
  private final Provider<CliqueRepository> repositoryProvider;

  public GetCliqueDetailsUseCase_Factory(Provider<CliqueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetCliqueDetailsUseCase get() {
    // A fresh use case is built on every call. Whether callers share one repository depends only
    // on the provider passed to the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static GetCliqueDetailsUseCase_Factory create(Provider<CliqueRepository> repositoryProvider) {
    return new GetCliqueDetailsUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static GetCliqueDetailsUseCase newInstance(CliqueRepository repository) {
    return new GetCliqueDetailsUseCase(repository);
  }
}

/*
 * Builds StartUpViewModel instances for Dagger. The factory holds a provider of
 * ExternalLinksRepository. Each get asks that provider for a repository and hands it to the
 * constructor through newInstance. The static create and newInstance methods build the factory, or
 * build a view model from a repository already in hand.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for StartUpViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartUpViewModel_Factory implements Factory<StartUpViewModel> {
  private final Provider<ExternalLinksRepository> externalLinksRepositoryProvider;

  public StartUpViewModel_Factory(Provider<ExternalLinksRepository> externalLinksRepositoryProvider) {
    this.externalLinksRepositoryProvider = externalLinksRepositoryProvider;
  }

  @Override
  public final StartUpViewModel get() {
    // Creates a new StartUpViewModel on every call; whether the repository instance is shared
    // depends on the provider.
    return newInstance(externalLinksRepositoryProvider.get());
  }

  public static StartUpViewModel_Factory create(Provider<ExternalLinksRepository> externalLinksRepositoryProvider) {
    return new StartUpViewModel_Factory(externalLinksRepositoryProvider);
  }

  public static StartUpViewModel newInstance(ExternalLinksRepository externalLinksRepository) {
    return new StartUpViewModel(externalLinksRepository);
  }
}

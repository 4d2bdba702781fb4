/*
 * Builds CliqueViewModel instances for Dagger from a provider of GetCliqueDetailsUseCase. get()
 * asks the provider for a use case and hands it to newInstance, which runs the view model
 * constructor. Unlike the use case factories here, this class offers no static create method, so
 * callers construct it directly.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueViewModel_Factory implements Factory<CliqueViewModel> {
  private final Provider<GetCliqueDetailsUseCase> getCliqueDetailsUseCaseProvider;

  public CliqueViewModel_Factory(Provider<GetCliqueDetailsUseCase> getCliqueDetailsUseCaseProvider) {
    this.getCliqueDetailsUseCaseProvider = getCliqueDetailsUseCaseProvider;
  }

  @Override
  public final CliqueViewModel get() {
    // Each call builds a new view model around whatever use case the provider returns.
    return newInstance(getCliqueDetailsUseCaseProvider.get());
  }

  public static CliqueViewModel newInstance(GetCliqueDetailsUseCase getCliqueDetailsUseCase) {
    return new CliqueViewModel(getCliqueDetailsUseCase);
  }
}

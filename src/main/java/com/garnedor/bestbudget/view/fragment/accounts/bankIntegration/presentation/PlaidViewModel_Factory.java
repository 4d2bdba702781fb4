/*
 * Dagger factory for PlaidViewModel. It holds one provider for each use case. A new view model is
 * built from fresh provider results on every get().
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation;

import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.GetLinkTokenUseCase;
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.SavePlaidAccountsUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaidViewModel_Factory implements Factory<PlaidViewModel> {
  private final Provider<GetLinkTokenUseCase> getLinkTokenUseCaseProvider;

  private final Provider<SavePlaidAccountsUseCase> savePlaidAccountsUseCaseProvider;

  public PlaidViewModel_Factory(Provider<GetLinkTokenUseCase> getLinkTokenUseCaseProvider, Provider<SavePlaidAccountsUseCase> savePlaidAccountsUseCaseProvider) {
    this.getLinkTokenUseCaseProvider = getLinkTokenUseCaseProvider;
    this.savePlaidAccountsUseCaseProvider = savePlaidAccountsUseCaseProvider;
  }

  @Override
  public final PlaidViewModel get() {
    // Each call asks both providers again, so whether the use cases are shared depends on the
    // bindings behind those providers.
    return newInstance(getLinkTokenUseCaseProvider.get(), savePlaidAccountsUseCaseProvider.get());
  }

  /**
   * Static builder that takes ready use cases directly. It passes them to the constructor in the
   * same order, link-token first.
   */
  public static PlaidViewModel newInstance(GetLinkTokenUseCase getLinkTokenUseCase, SavePlaidAccountsUseCase savePlaidAccountsUseCase) {
    return new PlaidViewModel(getLinkTokenUseCase, savePlaidAccountsUseCase);
  }
}

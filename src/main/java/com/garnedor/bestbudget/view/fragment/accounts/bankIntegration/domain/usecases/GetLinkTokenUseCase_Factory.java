/*
 * Builds GetLinkTokenUseCase around a PlaidRepository taken from its provider on each get call;
 * newInstance performs the same construction from a repository already in hand.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases;

import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLinkTokenUseCase_Factory implements Factory<GetLinkTokenUseCase> {
  // Typed to the PlaidRepository interface, so whichever implementation is bound to it is the one
  // the use case receives.
  private final Provider<PlaidRepository> plaidRepositoryProvider;

  public GetLinkTokenUseCase_Factory(Provider<PlaidRepository> plaidRepositoryProvider) {
    this.plaidRepositoryProvider = plaidRepositoryProvider;
  }

  @Override
  public GetLinkTokenUseCase get() {
    return newInstance(plaidRepositoryProvider.get());
  }

  public static GetLinkTokenUseCase newInstance(PlaidRepository plaidRepository) {
    return new GetLinkTokenUseCase(plaidRepository);
  }
}

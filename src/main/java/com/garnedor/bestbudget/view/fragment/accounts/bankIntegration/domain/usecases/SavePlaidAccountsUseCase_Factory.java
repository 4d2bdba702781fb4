package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases;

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
public final class SavePlaidAccountsUseCase_Factory implements Factory<SavePlaidAccountsUseCase> {
  @Override
  public SavePlaidAccountsUseCase get() {
    // Every call throws NullPointerException, so this factory never returns a
    // SavePlaidAccountsUseCase.
    throw null;
  }
}

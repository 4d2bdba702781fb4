package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaidRepositoryImpl_MembersInjector implements MembersInjector<PlaidRepositoryImpl> {
  // Does nothing, so no fields are set and even a null instance passes.
  @Override
  public void injectMembers(PlaidRepositoryImpl instance) {
  }
}

package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository;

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
public final class PlaidRepositoryImpl_Factory implements Factory<PlaidRepositoryImpl> {
  @Override
  public PlaidRepositoryImpl get() {
    // Every call throws NullPointerException, so this factory never returns a PlaidRepositoryImpl.
    throw null;
  }
}

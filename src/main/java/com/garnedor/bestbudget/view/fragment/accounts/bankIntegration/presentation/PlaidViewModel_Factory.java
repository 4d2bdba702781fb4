package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaidViewModel_Factory implements Factory<PlaidViewModel> {
  @Override
  public final PlaidViewModel get() {
    throw null;
  }
}

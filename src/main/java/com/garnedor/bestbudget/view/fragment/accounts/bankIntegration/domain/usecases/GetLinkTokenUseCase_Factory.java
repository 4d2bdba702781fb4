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
public final class GetLinkTokenUseCase_Factory implements Factory<GetLinkTokenUseCase> {
  @Override
  public GetLinkTokenUseCase get() {
    // Every call throws NullPointerException, so this factory never returns a GetLinkTokenUseCase.
    throw null;
  }
}

package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding unscoped; Dagger requests a GetOtpToDeleteAccountUseCase
 * from it on each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOtpToDeleteAccountUseCase_Factory implements Factory<GetOtpToDeleteAccountUseCase> {
  @Override
  public final GetOtpToDeleteAccountUseCase get() {
    throw null;
  }
}

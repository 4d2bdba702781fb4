package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetCurrentUserUserIdUseCase; its empty metadata annotations record no scope
 * and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentUserUserIdUseCase_Factory implements Factory<GetCurrentUserUserIdUseCase> {
  @Override
  public final GetCurrentUserUserIdUseCase get() {
    throw null;
  }
}

package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetCliqueBudgetPlansUseCase; its empty metadata annotations record no scope
 * and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCliqueBudgetPlansUseCase_Factory implements Factory<GetCliqueBudgetPlansUseCase> {
  @Override
  public final GetCliqueBudgetPlansUseCase get() {
    throw null;
  }
}

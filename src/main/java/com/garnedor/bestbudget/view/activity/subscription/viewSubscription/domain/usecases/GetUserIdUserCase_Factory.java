package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a GetUserIdUserCase.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetUserIdUserCase_Factory implements Factory<GetUserIdUserCase> {
  @Override
  public GetUserIdUserCase get() {
    throw null;
  }
}

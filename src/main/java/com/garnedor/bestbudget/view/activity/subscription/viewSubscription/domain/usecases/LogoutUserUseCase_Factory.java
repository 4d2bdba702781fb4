package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a LogoutUserUseCase.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  @Override
  public LogoutUserUseCase get() {
    throw null;
  }
}

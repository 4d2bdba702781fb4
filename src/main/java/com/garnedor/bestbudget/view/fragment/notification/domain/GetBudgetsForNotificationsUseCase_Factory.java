package com.garnedor.bestbudget.view.fragment.notification.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger calls to supply GetBudgetsForNotificationsUseCase wherever that use
 * case is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBudgetsForNotificationsUseCase_Factory implements Factory<GetBudgetsForNotificationsUseCase> {
  @Override
  public final GetBudgetsForNotificationsUseCase get() {
    throw null;
  }
}

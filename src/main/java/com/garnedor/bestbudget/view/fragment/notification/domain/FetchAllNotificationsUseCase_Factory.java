package com.garnedor.bestbudget.view.fragment.notification.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger calls to supply FetchAllNotificationsUseCase wherever that use case
 * is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchAllNotificationsUseCase_Factory implements Factory<FetchAllNotificationsUseCase> {
  @Override
  public final FetchAllNotificationsUseCase get() {
    throw null;
  }
}

/*
 * Supplies FilterNotificationUseCase through Dagger's Factory interface. The use case takes no
 * dependencies, so get builds a fresh instance with the no-argument constructor on every call.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterNotificationUseCase_Factory implements Factory<FilterNotificationUseCase> {
  @Override
  public final FilterNotificationUseCase get() {
    return new FilterNotificationUseCase();
  }

  public static final class InstanceHolder {
  }
}

package com.garnedor.bestbudget.view.fragment.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NotificationViewModel; it has no fields, so it takes no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  // Always throws a NullPointerException.
  @Override
  public final NotificationViewModel get() {
    throw null;
  }
}

package com.garnedor.bestbudget.data.repository.notificationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepoImpl_Factory implements Factory<NotificationRepoImpl> {
  @Override
  public NotificationRepoImpl get() {
    throw null;
  }
}

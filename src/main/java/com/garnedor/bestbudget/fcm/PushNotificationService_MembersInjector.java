package com.garnedor.bestbudget.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Fills in PushNotificationService members on an instance Android has already constructed.
 */
@DaggerGenerated
@QualifierMetadata
public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  @Override
  public void injectMembers(PushNotificationService instance) {
    throw null;
  }
}

/*
 * Fills PushNotificationService's two repository fields after the object exists. injectMembers
 * pulls a NotificationRepository and an FcmRepository from their providers and writes each into
 * the instance through a static setter. The static setters also let other code set a single field
 * on its own.
 */
package com.garnedor.bestbudget.fcm;

import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FcmRepository> fcmRepositoryProvider;

  public PushNotificationService_MembersInjector(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FcmRepository> fcmRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  public static MembersInjector<PushNotificationService> create(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FcmRepository> fcmRepositoryProvider) {
    return new PushNotificationService_MembersInjector(notificationRepositoryProvider, fcmRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // The notification repository is set first, and each provider is asked once per injection.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectFcmRepository(instance, fcmRepositoryProvider.get());
  }

  public static void injectNotificationRepository(PushNotificationService instance, NotificationRepository notificationRepository) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.notificationRepository = notificationRepository;
  }

  public static void injectFcmRepository(PushNotificationService instance, FcmRepository fcmRepository) {
    // Overwrites any earlier value without checking it.
    instance.fcmRepository = fcmRepository;
  }
}

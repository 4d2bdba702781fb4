/*
 * Declares the entry point through which the service component injects PushNotificationService.
 * Hilt_PushNotificationService casts its component to this interface in onCreate.
 */
package com.garnedor.bestbudget.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = PushNotificationService.class
)
public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}

/*
 * Gives PushNotificationService its dependencies as the service starts. componentManager lazily
 * creates a ServiceComponentManager for this service, and generatedComponent exposes the component
 * it holds. onCreate casts that component to the service's injector interface and injects the
 * fields before the Firebase messaging base class runs its own setup.
 */
package com.garnedor.bestbudget.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects PushNotificationService once, when the service is created.
 */
public abstract class Hilt_PushNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that a thread seeing a non-null value also sees the fully built manager,
   * which the double-checked locking below relies on.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops injection from running twice if onCreate is called again on the same object.
   */
  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Lazily created with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((PushNotificationService_GeneratedInjector) generatedComponent())
          .injectPushNotificationService(UnsafeCasts.<PushNotificationService>unsafeCast(this));
    }
    // Runs after injection, so base-class setup that reaches subclass members finds the fields
    // already set.
    super.onCreate();
  }
}

/*
 * Supplies FirebaseCrashlytics from the singleton FirebaseModule.INSTANCE with no inputs, so one
 * stateless factory object is shared by all callers of create.
 */
package com.garnedor.bestbudget.di.datastore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseModule_ProvidesCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return providesCrashlytics();
  }

  public static FirebaseModule_ProvidesCrashlyticsFactory create() {
    // Returns the holder's single instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics providesCrashlytics() {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesCrashlytics());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of the holder class, which the JVM initialises once in a thread-safe
     * way.
     */
    static final FirebaseModule_ProvidesCrashlyticsFactory INSTANCE = new FirebaseModule_ProvidesCrashlyticsFactory();
  }
}

package com.garnedor.bestbudget.di.datastore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseModule_ProvidesCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  /**
   * Returns the FirebaseCrashlytics singleton; the default FirebaseApp must already be
   * initialised.
   */
  @Override
  public FirebaseCrashlytics get() {
    return FirebaseCrashlytics.getInstance();
  }

  public static final class InstanceHolder {
  }
}

/*
 * Supplies the Play Core AppUpdateManager by passing an Android Context from its provider to the
 * singleton UtilModule.INSTANCE. The factory's only state is the context provider, and create is
 * its only public way to be built.
 */
package com.garnedor.bestbudget.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  private UtilModule_ProvidesAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The module is called again on every get, and this class keeps no manager.
    return providesAppUpdateManager(contextProvider.get());
  }

  public static UtilModule_ProvidesAppUpdateManagerFactory create(Provider<Context> contextProvider) {
    return new UtilModule_ProvidesAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager providesAppUpdateManager(Context context) {
    // A null manager is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilModule.INSTANCE.providesAppUpdateManager(context));
  }
}

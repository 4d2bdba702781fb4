package com.garnedor.bestbudget.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the Play Core AppUpdateManager from UtilModule, reached through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  @Override
  public AppUpdateManager get() {
    throw null;
  }
}

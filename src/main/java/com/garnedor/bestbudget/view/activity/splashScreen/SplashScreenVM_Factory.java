package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply SplashScreenVM instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenVM_Factory implements Factory<SplashScreenVM> {
  @Override
  public SplashScreenVM get() {
    throw null;
  }
}

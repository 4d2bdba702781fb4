package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills the injected fields of a SplashScreenActivity.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    throw null;
  }
}

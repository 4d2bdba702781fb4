/*
 * Entry point installed in ActivityComponent whose inject method fills SplashScreenActivity's
 * injected members. The context-available listener in Hilt_SplashScreenActivity$1 casts the
 * activity's component to this interface to call it.
 */
package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashScreenActivity_GeneratedInjector {
  void inject(SplashScreenActivity unused);
}

/*
 * Entry point on ActivityComponent: Hilt_MainActivity$1 casts the activity's component to this
 * interface and calls inject to set MainActivity's fields.
 */
package com.garnedor.bestbudget.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  void inject(MainActivity mainActivity);
}

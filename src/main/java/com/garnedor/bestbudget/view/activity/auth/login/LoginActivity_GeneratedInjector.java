/*
 * Entry point on ActivityComponent: Hilt_LoginActivity$1 casts the activity's component to this
 * interface and calls inject to set LoginActivity's fields.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface LoginActivity_GeneratedInjector {
  void inject(LoginActivity loginActivity);
}

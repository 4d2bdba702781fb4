/*
 * Hilt entry point in the activity component; the context listener casts the generated component
 * to this type and calls inject to fill SignUpActivity's members.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignUpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignUpActivity_GeneratedInjector {
  void inject(SignUpActivity signUpActivity);
}

package com.garnedor.bestbudget.view.activity.auth.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * The body is empty, so the instance is left unchanged.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
  }
}

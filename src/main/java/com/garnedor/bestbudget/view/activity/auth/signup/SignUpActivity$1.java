package com.garnedor.bestbudget.view.activity.auth.signup;

import android.view.LayoutInflater;

import com.garnedor.bestbudget.databinding.ActivitySignUpBinding;

import kotlin.jvm.functions.Function1;

/**
 * The binding inflater Hilt_SignUpActivity hands to BaseActivity: ActivitySignUpBinding::inflate.
 */
final class SignUpActivity$1 implements Function1<LayoutInflater, ActivitySignUpBinding> {
  static final SignUpActivity$1 INSTANCE = new SignUpActivity$1();

  private SignUpActivity$1() {
  }

  @Override
  public ActivitySignUpBinding invoke(LayoutInflater inflater) {
    return ActivitySignUpBinding.inflate(inflater);
  }
}

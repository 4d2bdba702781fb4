/*
 * A single stateless function object that turns a LayoutInflater into an ActivitySignUpBinding by
 * calling ActivitySignUpBinding.inflate with only that inflater.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import android.view.LayoutInflater;

import com.garnedor.bestbudget.databinding.ActivitySignUpBinding;

import kotlin.jvm.functions.Function1;

/**
 * The binding inflater Hilt_SignUpActivity hands to BaseActivity: ActivitySignUpBinding::inflate.
 */
final class SignUpBindingInflater implements Function1<LayoutInflater, ActivitySignUpBinding> {
  static final SignUpBindingInflater INSTANCE = new SignUpBindingInflater();

  /**
   * Private, so INSTANCE is the only object.
   */
  private SignUpBindingInflater() {
  }

  @Override
  public ActivitySignUpBinding invoke(LayoutInflater inflater) {
    return ActivitySignUpBinding.inflate(inflater);
  }
}

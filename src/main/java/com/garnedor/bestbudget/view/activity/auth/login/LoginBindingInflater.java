/*
 * A single stateless function object that turns a LayoutInflater into an ActivityLoginBinding by
 * calling ActivityLoginBinding.inflate with the inflater alone.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import android.view.LayoutInflater;

import com.garnedor.bestbudget.databinding.ActivityLoginBinding;

import kotlin.jvm.functions.Function1;

/**
 * The binding inflater Hilt_LoginActivity hands to BaseActivity: ActivityLoginBinding::inflate.
 */
final class LoginBindingInflater implements Function1<LayoutInflater, ActivityLoginBinding> {
  static final LoginBindingInflater INSTANCE = new LoginBindingInflater();

  /**
   * Private, so INSTANCE is the only object.
   */
  private LoginBindingInflater() {
  }

  @Override
  public ActivityLoginBinding invoke(LayoutInflater inflater) {
    return ActivityLoginBinding.inflate(inflater);
  }
}

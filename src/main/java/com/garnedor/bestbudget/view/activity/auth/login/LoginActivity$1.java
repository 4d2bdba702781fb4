package com.garnedor.bestbudget.view.activity.auth.login;

import android.view.LayoutInflater;

import com.garnedor.bestbudget.databinding.ActivityLoginBinding;

import kotlin.jvm.functions.Function1;

/**
 * The binding inflater Hilt_LoginActivity hands to BaseActivity: ActivityLoginBinding::inflate.
 */
final class LoginActivity$1 implements Function1<LayoutInflater, ActivityLoginBinding> {
  static final LoginActivity$1 INSTANCE = new LoginActivity$1();

  private LoginActivity$1() {
  }

  @Override
  public ActivityLoginBinding invoke(LayoutInflater inflater) {
    return ActivityLoginBinding.inflate(inflater);
  }
}

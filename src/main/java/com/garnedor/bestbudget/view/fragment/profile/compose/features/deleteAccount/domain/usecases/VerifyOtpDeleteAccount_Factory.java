package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding unscoped; Dagger requests a VerifyOtpDeleteAccount from
 * it on each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyOtpDeleteAccount_Factory implements Factory<VerifyOtpDeleteAccount> {
  @Override
  public final VerifyOtpDeleteAccount get() {
    throw null;
  }
}

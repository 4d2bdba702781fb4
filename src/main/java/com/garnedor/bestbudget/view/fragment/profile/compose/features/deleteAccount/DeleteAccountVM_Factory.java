package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding unscoped, so Dagger asks this factory on every injection
 * of DeleteAccountVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountVM_Factory implements Factory<DeleteAccountVM> {
  @Override
  public final DeleteAccountVM get() {
    throw null;
  }
}

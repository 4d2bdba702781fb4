package com.garnedor.bestbudget.view.fragment.profile.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MpinViewModel, registered with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpinViewModel_Factory implements Factory<MpinViewModel> {
  @Override
  public final MpinViewModel get() {
    throw null;
  }
}

package com.garnedor.bestbudget.view.fragment.profile.mpin.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckOldMPinMatchUseCase_Factory implements Factory<CheckOldMPinMatchUseCase> {
  @Override
  public final CheckOldMPinMatchUseCase get() {
    throw null;
  }
}

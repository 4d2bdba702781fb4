package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StartUpViewModel. Every call to get() throws NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartUpViewModel_Factory implements Factory<StartUpViewModel> {
  @Override
  public final StartUpViewModel get() {
    throw new NullPointerException();
  }
}

/*
 * Supplies Boolean.TRUE to Dagger on every get call, with no inputs or state; the nested
 * InstanceHolder declares no members.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Answers every get call with Boolean.TRUE and needs no dependencies; that constant is the entire
 * output of this key-module factory.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditPayeeVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger calls to supply AddEditPayeeVM instances when they are requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditPayeeVM_Factory implements Factory<AddEditPayeeVM> {
  @Override
  public final AddEditPayeeVM get() {
    throw null;
  }
}

package com.garnedor.bestbudget.view.fragment.payees.payeesHome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger calls to supply PayeesVM instances when they are requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayeesVM_Factory implements Factory<PayeesVM> {
  @Override
  public final PayeesVM get() {
    throw null;
  }
}

/*
 * A Dagger factory of Boolean that returns Boolean.TRUE from every get() call; it keeps no state,
 * so every instance gives the same answer.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageSummaryVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

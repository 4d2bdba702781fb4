package com.garnedor.bestbudget.view.fragment.report.mortgageReport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory type for MortgageSummaryVM, declared with no scope and no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageSummaryVM_Factory implements Factory<MortgageSummaryVM> {
  @Override
  public final MortgageSummaryVM get() {
    throw new NullPointerException();
  }
}

package com.garnedor.bestbudget.data.repository.budgetRep;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link BudgetRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class BudgetRepoImpl_MembersInjector implements MembersInjector<BudgetRepoImpl> {
  @Override
  public void injectMembers(BudgetRepoImpl instance) {
  }
}

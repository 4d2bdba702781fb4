package com.garnedor.bestbudget.view.fragment.budget.categoryDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CategoryDetailsVM; it declares no dependencies to inject.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryDetailsVM_Factory implements Factory<CategoryDetailsVM> {
  @Override
  public CategoryDetailsVM get() {
    throw null;
  }
}

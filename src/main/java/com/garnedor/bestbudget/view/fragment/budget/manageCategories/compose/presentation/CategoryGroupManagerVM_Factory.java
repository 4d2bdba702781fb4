package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for CategoryGroupManagerVM; the empty scope and qualifier metadata mark it
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryGroupManagerVM_Factory implements Factory<CategoryGroupManagerVM> {
  @Override
  public CategoryGroupManagerVM get() {
    throw new NullPointerException();
  }
}

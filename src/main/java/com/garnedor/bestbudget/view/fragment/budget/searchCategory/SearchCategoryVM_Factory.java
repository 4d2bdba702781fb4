package com.garnedor.bestbudget.view.fragment.budget.searchCategory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory binding for SearchCategoryVM, marked with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCategoryVM_Factory implements Factory<SearchCategoryVM> {
  @Override
  public final SearchCategoryVM get() {
    throw null;
  }
}

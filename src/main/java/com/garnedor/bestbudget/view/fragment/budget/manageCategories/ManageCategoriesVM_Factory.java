package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageCategoriesVM_Factory implements Factory<ManageCategoriesVM> {
  @Override
  public final ManageCategoriesVM get() {
    throw null;
  }
}

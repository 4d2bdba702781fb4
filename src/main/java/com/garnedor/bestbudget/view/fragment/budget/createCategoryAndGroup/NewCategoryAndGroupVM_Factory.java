package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the Factory for NewCategoryAndGroupVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewCategoryAndGroupVM_Factory implements Factory<NewCategoryAndGroupVM> {
  @Override
  public final NewCategoryAndGroupVM get() {
    throw null;
  }
}

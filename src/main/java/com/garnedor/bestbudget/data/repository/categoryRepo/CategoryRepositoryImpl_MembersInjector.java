package com.garnedor.bestbudget.data.repository.categoryRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link CategoryRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepositoryImpl_MembersInjector implements MembersInjector<CategoryRepositoryImpl> {
  @Override
  public void injectMembers(CategoryRepositoryImpl instance) {
  }
}

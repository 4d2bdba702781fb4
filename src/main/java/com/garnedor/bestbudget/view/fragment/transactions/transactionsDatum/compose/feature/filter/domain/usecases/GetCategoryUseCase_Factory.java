/*
 * Dagger factory producing a GetCategoryUseCase. Each get resolves the CategoryRepository provider
 * and hands the result to a newly constructed use case.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCategoryUseCase_Factory implements Factory<GetCategoryUseCase> {
  private final Provider<CategoryRepository> repositoryProvider;

  public GetCategoryUseCase_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetCategoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path that builds the use case straight from a repository the caller already has,
   * without the provider.
   */
  public static GetCategoryUseCase newInstance(CategoryRepository repository) {
    return new GetCategoryUseCase(repository);
  }
}

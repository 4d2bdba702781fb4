/*
 * Builds CategoryTransactionsVM instances for Dagger. Each get() call pulls a
 * TransactionsRepository from the stored provider and passes it to newInstance, which invokes the
 * view-model constructor directly.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions;

import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for CategoryTransactionsVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryTransactionsVM_Factory implements Factory<CategoryTransactionsVM> {
  private final Provider<TransactionsRepository> repositoryProvider;

  public CategoryTransactionsVM_Factory(Provider<TransactionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryTransactionsVM get() {
    // A new lookup happens on every get(), so whether instances share one repository is decided by
    // the provider's scoping, not here.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryTransactionsVM newInstance(TransactionsRepository repository) {
    return new CategoryTransactionsVM(repository);
  }
}

/*
 * Dagger factory that creates a GetPayeesUseCase. Each get resolves the PayeesRepository provider
 * and wraps the result in a new use case instance.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases;

import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPayeesUseCase_Factory implements Factory<GetPayeesUseCase> {
  private final Provider<PayeesRepository> repositoryProvider;

  public GetPayeesUseCase_Factory(Provider<PayeesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetPayeesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers holding a PayeesRepository build the use case directly, skipping the provider.
   */
  public static GetPayeesUseCase newInstance(PayeesRepository repository) {
    return new GetPayeesUseCase(repository);
  }
}

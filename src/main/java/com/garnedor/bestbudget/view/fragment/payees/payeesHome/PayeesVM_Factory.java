/*
 * Creates PayeesVM view models. Each get call reads a PayeesRepository and then a DataStoreHelper
 * from the held providers and passes them to newInstance. newInstance is the single place the view
 * model constructor is called. There is no static create method here, so the factory is built
 * through its public constructor.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome;

import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository;
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayeesVM_Factory implements Factory<PayeesVM> {
  private final Provider<PayeesRepository> repositoryProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public PayeesVM_Factory(Provider<PayeesRepository> repositoryProvider, Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public final PayeesVM get() {
    return newInstance(repositoryProvider.get(), dataStoreHelperProvider.get());
  }

  public static PayeesVM newInstance(PayeesRepository repository, DataStoreHelper dataStoreHelper) {
    return new PayeesVM(repository, dataStoreHelper);
  }
}

/*
 * Creates AddEditPayeeVM view models from a PayeesRepository provider and a DataStoreHelper
 * provider, asked in that order on each get call. newInstance is the single point that calls the
 * view model constructor, so get and direct callers build it identically. This class has no static
 * create method, so callers reach it through the public constructor.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditPayeeVM_Factory implements Factory<AddEditPayeeVM> {
  private final Provider<PayeesRepository> repositoryProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public AddEditPayeeVM_Factory(Provider<PayeesRepository> repositoryProvider, Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public final AddEditPayeeVM get() {
    return newInstance(repositoryProvider.get(), dataStoreHelperProvider.get());
  }

  public static AddEditPayeeVM newInstance(PayeesRepository repository, DataStoreHelper dataStoreHelper) {
    return new AddEditPayeeVM(repository, dataStoreHelper);
  }
}

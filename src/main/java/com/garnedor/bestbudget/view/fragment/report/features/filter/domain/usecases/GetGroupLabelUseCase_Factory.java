/*
 * Builds GetGroupLabelUseCase objects for Dagger from a provider of CategoryRepository. Each get
 * call takes one repository from the provider and passes it to newInstance, which calls the use
 * case constructor; create only stores the provider.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetGroupLabelUseCase_Factory implements Factory<GetGroupLabelUseCase> {
  private final Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public GetGroupLabelUseCase_Factory(Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetGroupLabelUseCase get() {
    // The repository is requested at this point, not at construction, so each get call asks the
    // provider again.
    return newInstance(repositoryProvider.get());
  }

  public static GetGroupLabelUseCase_Factory create(Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    return new GetGroupLabelUseCase_Factory(repositoryProvider);
  }

  public static GetGroupLabelUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new GetGroupLabelUseCase(repository);
  }
}

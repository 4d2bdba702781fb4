/*
 * Builds CategoryGroupManagerVM instances for Dagger from nine use-case providers. The constructor
 * stores one Provider per use case. get() asks each provider for a value in a fixed order and
 * hands the results to newInstance, which calls the view model constructor with the same argument
 * order. Each get() call resolves every provider again, so whether one use case instance is shared
 * between view models depends on how that provider is scoped, not on this class.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryGroupManagerVM_Factory implements Factory<CategoryGroupManagerVM> {
  /**
   * Fields hold providers rather than instances, so no use case is obtained until get() runs. Each
   * field is set once in the constructor and never reassigned.
   */
  private final Provider<GetCategoryGroupUseCase> getCategoryGroupUseCaseProvider;
  private final Provider<SwitchGroupUseCase> switchGroupUseCaseProvider;
  private final Provider<CheckForCategoryAllocationUseCase> checkCategoryAllocationUseCaseProvider;
  private final Provider<TransferAllocationAndDeleteUseCase> transferAllocationAndDeleteUseCaseProvider;
  private final Provider<HideCategoryUseCase> hideCategoryUseCaseProvider;
  private final Provider<HideGroupUseCase> hideGroupUseCaseProvider;
  private final Provider<DeleteGroupUseCase> deleteGroupUseCaseProvider;
  private final Provider<DeleteCategoryUseCase> deleteCategoryUseCaseProvider;
  private final Provider<AddMultipleGroupCategoryUseCase> addMultipleGroupCategoryUseCaseProvider;

  /**
   * Parameter order must match the order in which get() reads the fields and newInstance passes
   * them on. Adding or removing a use case in the view model constructor needs a matching field,
   * parameter and argument here.
   */
  public CategoryGroupManagerVM_Factory(Provider<GetCategoryGroupUseCase> getCategoryGroupUseCaseProvider, Provider<SwitchGroupUseCase> switchGroupUseCaseProvider, Provider<CheckForCategoryAllocationUseCase> checkCategoryAllocationUseCaseProvider, Provider<TransferAllocationAndDeleteUseCase> transferAllocationAndDeleteUseCaseProvider, Provider<HideCategoryUseCase> hideCategoryUseCaseProvider, Provider<HideGroupUseCase> hideGroupUseCaseProvider, Provider<DeleteGroupUseCase> deleteGroupUseCaseProvider, Provider<DeleteCategoryUseCase> deleteCategoryUseCaseProvider, Provider<AddMultipleGroupCategoryUseCase> addMultipleGroupCategoryUseCaseProvider) {
    this.getCategoryGroupUseCaseProvider = getCategoryGroupUseCaseProvider;
    this.switchGroupUseCaseProvider = switchGroupUseCaseProvider;
    this.checkCategoryAllocationUseCaseProvider = checkCategoryAllocationUseCaseProvider;
    this.transferAllocationAndDeleteUseCaseProvider = transferAllocationAndDeleteUseCaseProvider;
    this.hideCategoryUseCaseProvider = hideCategoryUseCaseProvider;
    this.hideGroupUseCaseProvider = hideGroupUseCaseProvider;
    this.deleteGroupUseCaseProvider = deleteGroupUseCaseProvider;
    this.deleteCategoryUseCaseProvider = deleteCategoryUseCaseProvider;
    this.addMultipleGroupCategoryUseCaseProvider = addMultipleGroupCategoryUseCaseProvider;
  }

  @Override
  public CategoryGroupManagerVM get() {
    // Each call builds a new view model. Providers are resolved left to right in argument order,
    // so if one throws, the view model constructor never runs and no instance is returned.
    return newInstance(getCategoryGroupUseCaseProvider.get(), switchGroupUseCaseProvider.get(), checkCategoryAllocationUseCaseProvider.get(), transferAllocationAndDeleteUseCaseProvider.get(), hideCategoryUseCaseProvider.get(), hideGroupUseCaseProvider.get(), deleteGroupUseCaseProvider.get(), deleteCategoryUseCaseProvider.get(), addMultipleGroupCategoryUseCaseProvider.get());
  }

  /**
   * Static, so code that already holds the nine use cases can build the view model without a
   * factory instance. Arguments go straight through in the same order, with no null checks here.
   */
  public static CategoryGroupManagerVM newInstance(GetCategoryGroupUseCase getCategoryGroupUseCase, SwitchGroupUseCase switchGroupUseCase, CheckForCategoryAllocationUseCase checkCategoryAllocationUseCase, TransferAllocationAndDeleteUseCase transferAllocationAndDeleteUseCase, HideCategoryUseCase hideCategoryUseCase, HideGroupUseCase hideGroupUseCase, DeleteGroupUseCase deleteGroupUseCase, DeleteCategoryUseCase deleteCategoryUseCase, AddMultipleGroupCategoryUseCase addMultipleGroupCategoryUseCase) {
    return new CategoryGroupManagerVM(getCategoryGroupUseCase, switchGroupUseCase, checkCategoryAllocationUseCase, transferAllocationAndDeleteUseCase, hideCategoryUseCase, hideGroupUseCase, deleteGroupUseCase, deleteCategoryUseCase, addMultipleGroupCategoryUseCase);
  }
}

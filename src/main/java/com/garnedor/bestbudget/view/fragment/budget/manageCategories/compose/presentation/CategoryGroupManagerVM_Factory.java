package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for CategoryGroupManagerVM; the empty scope and qualifier metadata mark it
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryGroupManagerVM_Factory implements Factory<CategoryGroupManagerVM> {
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase> p0;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase> p1;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase> p2;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase> p3;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase> p4;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase> p5;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase> p6;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase> p7;
  private final javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase> p8;

  public CategoryGroupManagerVM_Factory(javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase> p0, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase> p1, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase> p2, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase> p3, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase> p4, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase> p5, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase> p6, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase> p7, javax.inject.Provider<com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase> p8) {
    this.p0 = p0;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.p7 = p7;
    this.p8 = p8;
  }

  @Override
  public CategoryGroupManagerVM get() {
    return newInstance(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get(), p8.get());
  }

  public static CategoryGroupManagerVM newInstance(com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.GetCategoryGroupUseCase u0, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.SwitchGroupUseCase u1, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.CheckForCategoryAllocationUseCase u2, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.TransferAllocationAndDeleteUseCase u3, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideCategoryUseCase u4, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.HideGroupUseCase u5, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteGroupUseCase u6, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.DeleteCategoryUseCase u7, com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase.AddMultipleGroupCategoryUseCase u8) {
    return new CategoryGroupManagerVM(u0, u1, u2, u3, u4, u5, u6, u7, u8);
  }
}

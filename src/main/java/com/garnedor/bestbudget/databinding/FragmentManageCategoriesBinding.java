/*
 * Abstract data binding for the manage-categories screen, holding its buttons and lists plus two
 * variables. One is a ManageCategories value set through the abstract setManageCategories; the
 * other is a view model with a plain getter and setter. The constructor stores five views passed
 * by position, then looks up the two category lists and the hidden-categories button directly from
 * the root. inflate builds the layout and passes the looked-up views to
 * FragmentManageCategoriesBindingImpl.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories;

public abstract class FragmentManageCategoriesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ManageCategories mManageCategories;

  public final CardView categoryCard;

  public final AppCompatImageView addButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView sortButton;

  public final RecyclerView categoryList;

  public final RecyclerView rvOpenCategories;

  public final RecyclerView rvHiddenCategories;

  public final android.widget.Button btnHiddenCategories;

  /** Data-binding variable viewModel: the screen's view model. */
  public com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentManageCategoriesBinding(DataBindingComponent component, View view,
      CardView categoryCard, AppCompatImageView addButton, AppCompatImageView backButton,
      AppCompatImageView sortButton, RecyclerView categoryList) {
    // The 0 passed up means no observed local fields, so neither variable starts a rebind through
    // LiveData or observable changes.
    super(component, view, 0);
    this.categoryCard = categoryCard;
    this.addButton = addButton;
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.categoryList = categoryList;
    // These three are found from view regardless of the positional arguments. After inflate,
    // rvOpenCategories and categoryList resolve to the same RecyclerView.
    this.rvOpenCategories = FragmentBudgetBinding.find(view, com.garnedor.bestbudget.R.id.rvOpenCategories);
    this.rvHiddenCategories = FragmentBudgetBinding.find(view, com.garnedor.bestbudget.R.id.rvHiddenCategories);
    this.btnHiddenCategories = FragmentBudgetBinding.find(view, com.garnedor.bestbudget.R.id.btnHiddenCategories);
  }

  public abstract void setManageCategories(ManageCategories manageCategories);

  public ManageCategories getManageCategories() {
    return mManageCategories;
  }

  public com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM getViewModel() {
    return mViewModel;
  }

  public void setViewModel(com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM viewModel) {
    // This only stores the reference; it sets no dirty flag and requests no rebind itself.
    this.mViewModel = viewModel;
  }

  public static FragmentManageCategoriesBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_manage_categories, null, false);
    // The fifth slot, categoryList, receives the rvOpenCategories view. The constructor has no
    // slot for rvHiddenCategories or btnHiddenCategories, so those come only from its own lookups.
    return new FragmentManageCategoriesBindingImpl(null, root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.categoryCard),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.addButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.backButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.sortButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.rvOpenCategories));
  }
}

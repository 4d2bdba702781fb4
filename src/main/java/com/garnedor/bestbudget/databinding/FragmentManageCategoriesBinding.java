package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories;

/**
 * Abstract binding for the manage-categories screen; a subclass must implement
 * setManageCategories, which has no body here.
 */
public abstract class FragmentManageCategoriesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The constructor leaves this unassigned, so it is null until something sets it.
   */
  public ManageCategories mManageCategories;

  public final CardView categoryCard;

  public final AppCompatImageView addButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView sortButton;

  public final RecyclerView categoryList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentManageCategoriesBinding(DataBindingComponent component, View view,
      CardView categoryCard, AppCompatImageView addButton, AppCompatImageView backButton,
      AppCompatImageView sortButton, RecyclerView categoryList) {
    // Zero observed local fields, so no data change on this screen triggers a rebind by itself.
    super(component, view, 0);
    this.categoryCard = categoryCard;
    this.addButton = addButton;
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.categoryList = categoryList;
  }

  public abstract void setManageCategories(ManageCategories manageCategories);
}

/*
 * Abstract data binding for the hidden-categories screen. It holds the back button, the
 * empty-state container, the category-group list, the tip text and the unhide-all button, plus a
 * HiddenCategories variable that the abstract setter fills. inflate builds the layout unattached,
 * looks up each view by id through FragmentBudgetBinding.find and passes them in constructor order
 * to FragmentHiddenCategoriesBindingImpl.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories;

public abstract class FragmentHiddenCategoriesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public HiddenCategories mHiddenCategories;

  public final AppCompatImageView backButton;

  public final LinearLayoutCompat noData;

  public final RecyclerView rvHiddenCategoryGroup;

  public final TextView tip;

  public final AppCompatButton unhideAll;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentHiddenCategoriesBinding(DataBindingComponent component, View view,
      AppCompatImageView backButton, LinearLayoutCompat container, RecyclerView recyclerView,
      TextView titleText, AppCompatButton saveButton) {
    // The 0 passed up means this binding observes no local fields, so no LiveData or observable
    // change starts a rebind through it.
    super(component, view, 0);
    this.backButton = backButton;
    this.noData = container;
    this.rvHiddenCategoryGroup = recyclerView;
    this.tip = titleText;
    this.unhideAll = saveButton;
  }

  public abstract void setHiddenCategories(HiddenCategories hiddenCategories);

  public HiddenCategories getHiddenCategories() {
    return mHiddenCategories;
  }

  public static FragmentHiddenCategoriesBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_hidden_categories, null, false);
    // The null first argument means there is no DataBindingComponent. The five lookups must stay
    // in the order backButton, noData, rvHiddenCategoryGroup, tip, unhideAll to match the
    // constructor parameters they fill.
    return new FragmentHiddenCategoriesBindingImpl(null, root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.backButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.noData),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.rvHiddenCategoryGroup),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.tip),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.unhideAll));
  }
}

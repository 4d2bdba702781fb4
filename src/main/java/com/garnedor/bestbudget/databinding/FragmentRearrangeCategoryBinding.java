/*
 * Abstract data binding for the category-rearranging screen, holding add and sort buttons and a
 * DragDropSwipeRecyclerView list, with no layout variable. inflate builds
 * fragment_rearrange_category, looks up the three views by id through FragmentBudgetBinding.find
 * and passes them in constructor order to FragmentRearrangeCategoryBindingImpl.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public abstract class FragmentRearrangeCategoryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView addButton;

  public final AppCompatImageView sortButton;

  public final DragDropSwipeRecyclerView categoryList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRearrangeCategoryBinding(DataBindingComponent component, View view,
      AppCompatImageView addButton, AppCompatImageView sortButton,
      DragDropSwipeRecyclerView categoryList) {
    // The 0 passed up means no observed local fields, so nothing in this binding starts a rebind
    // by itself.
    super(component, view, 0);
    this.addButton = addButton;
    this.sortButton = sortButton;
    this.categoryList = categoryList;
  }

  public static FragmentRearrangeCategoryBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_rearrange_category, null, false);
    return new FragmentRearrangeCategoryBindingImpl(null, root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.addButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.sortButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.categoryList));
  }
}

package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

/**
 * Binding for reordering categories. The list is a DragDropSwipeRecyclerView, so it is not
 * interchangeable with a plain RecyclerView field.
 */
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
    // Zero observed local fields; ordering changes come from the list itself, not from bound data.
    super(component, view, 0);
    this.addButton = addButton;
    this.sortButton = sortButton;
    this.categoryList = categoryList;
  }
}

/*
 * Inflates a search category group row, a LinearLayoutCompat with a divider, a title and a
 * RecyclerView list, and binds the three children. Lookups go through FragmentBudgetBinding.find
 * instead of a missing-id block, so how an absent view is reported depends on that helper.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class RowItemSearchCategoryGroupBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final MaterialDivider divider;

  public final RecyclerView list;

  public final AppCompatTextView titleText;

  public RowItemSearchCategoryGroupBinding(LinearLayoutCompat rootView,
      MaterialDivider divider, RecyclerView list,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates row_item_search_category_group (detached; RecyclerView attaches the row). */
  public static RowItemSearchCategoryGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static RowItemSearchCategoryGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is always inflated detached, with parent only supplying layout params. Attachment,
    // when asked for, is done by the addView on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.row_item_search_category_group, parent, false);
    if (attachToParent) parent.addView(rootView);
    // The root must be a LinearLayoutCompat for this cast to succeed.
    return new RowItemSearchCategoryGroupBinding((LinearLayoutCompat) rootView,
        find(rootView, R.id.divider), find(rootView, R.id.list), find(rootView, R.id.titleText));
  }
}

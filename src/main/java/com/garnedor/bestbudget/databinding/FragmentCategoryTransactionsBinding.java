package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a category's transaction list. It has no data variables, only view references.
 */
public abstract class FragmentCategoryTransactionsBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  public final LinearLayout rootLayout;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView filterButton;

  public final AppCompatImageView sortButton;

  public final LinearLayoutCompat toolbarLayout;

  public final RecyclerView transactionList;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView totalText;

  /**
   * filterButton and sortButton share a type, and so do emptyText and totalText. A swapped
   * argument compiles but wires the wrong view, so keep the order the same as the implementing
   * class's super call.
   */
  public FragmentCategoryTransactionsBinding(DataBindingComponent component, View view,
      LinearLayout rootLayout, AppCompatEditText searchInput,
      AppCompatImageView filterButton, AppCompatImageView sortButton,
      LinearLayoutCompat toolbarLayout, RecyclerView transactionList,
      AppCompatTextView emptyText, AppCompatTextView totalText) {
    // A local field count of 0 means no observed fields are tracked.
    super(component, view, 0);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.toolbarLayout = toolbarLayout;
    this.transactionList = transactionList;
    this.emptyText = emptyText;
    this.totalText = totalText;
  }
}

/*
 * Gives typed access to the category transactions screen: a search field with cancel and clear
 * controls, filter and sort buttons, a RecyclerView, a total line and an empty state. inflate
 * inflates the layout without a parent and uses the root itself as rootLayout. It finds the ten
 * other views with FragmentBudgetBinding.find and passes them to
 * FragmentCategoryTransactionsBindingImpl. No binding variables are declared, so nothing in this
 * binding sets the views' contents.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoryTransactionsBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  public final LinearLayout rootLayout;

  public final AppCompatEditText etSearch;

  public final AppCompatImageView filterButton;

  public final AppCompatImageView sortButton;

  public final LinearLayoutCompat toolbarLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView totalText;

  /** The empty state (emptyText inside it), shown when no transaction matches. */
  public final LinearLayout noData;

  /** Shown while the search field has focus. */
  public final AppCompatTextView tvCancel;

  public final AppCompatImageView ivClear;

  public FragmentCategoryTransactionsBinding(DataBindingComponent component, View view,
      LinearLayout rootLayout, AppCompatEditText etSearch,
      AppCompatImageView filterButton, AppCompatImageView sortButton,
      LinearLayoutCompat toolbarLayout, RecyclerView recyclerView,
      AppCompatTextView emptyText, AppCompatTextView totalText, LinearLayout noData,
      AppCompatTextView tvCancel, AppCompatImageView ivClear) {
    // Zero observed local fields, which is consistent with the subclass's onFieldChange always
    // returning false.
    super(component, view, 0);
    this.rootLayout = rootLayout;
    this.etSearch = etSearch;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.totalText = totalText;
    this.noData = noData;
    this.tvCancel = tvCancel;
    this.ivClear = ivClear;
  }

  public static FragmentCategoryTransactionsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_category_transactions, null, false);
    // The root is cast rather than looked up, so the layout's top element must be a LinearLayout.
    // Each of the ten find calls throws if its id is missing.
    return new FragmentCategoryTransactionsBindingImpl(null, root, (LinearLayout) root, find(root, R.id.etSearch),
        find(root, R.id.filterButton), find(root, R.id.sortButton), find(root, R.id.toolbarLayout),
        find(root, R.id.recyclerView), find(root, R.id.emptyText), find(root, R.id.totalText), find(root, R.id.noData),
        find(root, R.id.tvCancel), find(root, R.id.ivClear));
  }
}

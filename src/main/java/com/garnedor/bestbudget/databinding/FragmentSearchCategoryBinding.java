/*
 * Holds typed references to the search-category screen's views under two sets of names. The
 * constructor stores the views it is handed, then looks up six more by id from the root through
 * find, so etSearch, ivClear, tvCancel, noDataContainer, rvCategoryGroup and rvSearchResult come
 * from the root whatever views the caller passed in. inflate builds the concrete
 * FragmentSearchCategoryBindingImpl with no binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchCategoryBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block; the constructor likewise passes 0 to ViewDataBinding, so the
   * binding observes no fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final LinearLayout rootLayout;

  public final AppCompatEditText searchEdit;

  public final AppCompatImageView searchIcon;

  public final AppCompatImageView filterIcon;

  public final AppCompatImageView closeButton;

  public final ConstraintLayout contentLayout;

  public final RecyclerView categoryList;

  public final RecyclerView resultList;

  public final AppCompatTextView emptyText;

  /** The names the screen's code uses, looked up from the root. */
  public final AppCompatEditText etSearch;

  public final AppCompatImageView ivClear;

  public final AppCompatTextView tvCancel;

  public final LinearLayout noDataContainer;

  public final RecyclerView rvCategoryGroup;

  public final RecyclerView rvSearchResult;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentSearchCategoryBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout rootLayout, AppCompatEditText searchEdit, AppCompatImageView searchIcon,
      AppCompatImageView filterIcon, AppCompatImageView closeButton,
      ConstraintLayout contentLayout, RecyclerView categoryList, RecyclerView resultList,
      AppCompatTextView emptyText) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.categoryList = categoryList;
    this.resultList = resultList;
    this.emptyText = emptyText;
    // These six lookups run on every construction, after the passed-in views are stored; ivClear,
    // tvCancel and noDataContainer have no counterpart among the constructor's parameters.
    this.etSearch = find(root, R.id.etSearch);
    this.ivClear = find(root, R.id.ivClear);
    this.tvCancel = find(root, R.id.tvCancel);
    this.noDataContainer = find(root, R.id.noDataContainer);
    this.rvCategoryGroup = find(root, R.id.rvCategoryGroup);
    this.rvSearchResult = find(root, R.id.rvSearchResult);

  }

  /** Inflates fragment_search_category; searchEdit, categoryList and resultList are etSearch, rvCategoryGroup and rvSearchResult. */
  public static FragmentSearchCategoryBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container; the result is cast
    // to LinearLayout both as the root and as rootLayout, so a different root type would throw
    // ClassCastException.
    View root = inflater.inflate(R.layout.fragment_search_category, null, false);
    return new FragmentSearchCategoryBindingImpl(null, root, (LinearLayout) root, find(root, R.id.etSearch),
        find(root, R.id.searchIcon), find(root, R.id.filterIcon), find(root, R.id.closeButton), find(root, R.id.contentLayout),
        find(root, R.id.rvCategoryGroup), find(root, R.id.rvSearchResult), find(root, R.id.emptyText));
  }
}

/*
 * Abstract data binding for the payees screen. The constructor stores twelve views passed by
 * position, then looks up a second set straight from the root by the fragment's own ids, so some
 * views are reachable under two names. The PayeesVM variable is set through the abstract
 * setViewModel, and the subclass observes one LiveData from it. inflate builds fragment_payees and
 * feeds the looked-up views to FragmentPayeesBindingImpl.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesVM;

public abstract class FragmentPayeesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Written by the subclass's setViewModel and read by its executeBindings; it stays null until a
   * model is set.
   */
  public PayeesVM mViewModel;

  public final AppCompatImageView backButton;

  public final AppCompatImageView searchButton;

  public final LinearLayout searchLayout;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView filterButton;

  public final AppCompatImageView loadingImage;

  public final AppCompatTextView loadingText;

  public final RecyclerView payeesList;

  public final ConstraintLayout contentLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView countText;

  static {
    DEFAULT_VALUE = 0;
  }

  /** The names PayeesFragment uses, looked up from the root (rvPayee and etSearch are payeesList and searchInput). */
  public final RecyclerView rvPayee;

  public final AppCompatEditText etSearch;

  public final LinearLayout searchContainer;

  public final AppCompatImageView addPayee;

  public final AppCompatImageView clearButton;

  public final AppCompatTextView noDataTxt;

  public final AppCompatImageView ivNoData;

  public FragmentPayeesBinding(DataBindingComponent component, View view,
      AppCompatImageView backButton, AppCompatImageView searchButton, LinearLayout searchLayout,
      AppCompatEditText searchInput, AppCompatImageView filterButton,
      AppCompatImageView loadingImage, AppCompatTextView loadingText, RecyclerView payeesList,
      ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText, AppCompatTextView countText) {
    // One observed local field: the view model's payeesLoading LiveData, which the subclass's
    // onFieldChange handles as id 0.
    super(component, view, 1);
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.filterButton = filterButton;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.payeesList = payeesList;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.countText = countText;
    // These lookups run after the positional fields are stored and do not depend on them. A caller
    // that passes nulls still gets these views from the layout.
    this.rvPayee = find(view, R.id.rvPayee);
    this.etSearch = find(view, R.id.etSearch);
    this.searchContainer = find(view, R.id.searchContainer);
    this.addPayee = find(view, R.id.addPayee);
    this.clearButton = find(view, R.id.clearButton);
    this.noDataTxt = find(view, R.id.noDataTxt);
    this.ivNoData = find(view, R.id.ivNoData);
  }

  /** Inflates fragment_payees. */
  public static FragmentPayeesBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.fragment_payees, null, false);
    // searchInput receives the etSearch view and payeesList the rvPayee view. The other ten slots
    // are looked up under ids that match their own field names.
    return new FragmentPayeesBindingImpl(null, root, find(root, R.id.backButton), find(root, R.id.searchButton),
        find(root, R.id.searchLayout), find(root, R.id.etSearch), find(root, R.id.filterButton), find(root, R.id.loadingImage),
        find(root, R.id.loadingText), find(root, R.id.rvPayee), find(root, R.id.contentLayout), find(root, R.id.refreshLayout),
        find(root, R.id.titleText), find(root, R.id.countText));
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies property listeners and
   * requests a rebind.
   */
  public abstract void setViewModel(PayeesVM viewModel);
}

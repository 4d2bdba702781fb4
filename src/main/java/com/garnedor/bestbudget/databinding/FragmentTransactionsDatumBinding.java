/*
 * Holds typed references to the views of the fragment_transactions_datum layout, so screen code
 * can reach them without repeated lookups. inflate builds the view tree with no parent and
 * resolves each view by id through FragmentBudgetBinding.find. It wraps the options sheet in its
 * own binding and hands everything to FragmentTransactionsDatumBindingImpl, which supplies the
 * data-binding callbacks. The constructor stores the passed views in the descriptive fields, then
 * looks up a second set of fields by id from the root, so several views can be reached under two
 * names. It declares no observable fields, so the data-binding machinery tracks nothing here.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.divider.MaterialDivider;

/**
 * Abstract because the rebind hooks ViewDataBinding leaves abstract (executeBindings,
 * hasPendingBindings, invalidateAll, setVariable, onFieldChange) come from the Impl subclass.
 */
public abstract class FragmentTransactionsDatumBinding extends ViewDataBinding {
  /**
   * Number of observable local fields; zero matches the 0 passed to the ViewDataBinding
   * constructor, so the base class keeps no field observers for this layout.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final ComposeView composeFilter;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialDivider separatorDivider;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * A nested binding rather than a view; inflate builds it from the view found at
   * R.id.optionsSheet inside this layout.
   */
  @NonNull
  public final LayoutBottomsheetTransactionOptionsBinding optionsSheet;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final CardView listCard;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatTextView summaryTitle;

  @NonNull
  public final AppCompatTextView summaryAmount;

  @NonNull
  public final AppCompatTextView summaryDate;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView totalAmount;

  @NonNull
  public final CardView totalCard;

  /** The names the register's code uses (rvTransactionResult is dayList, etSearch searchInput, icAdd addIcon...). */
  public final RecyclerView rvTransactionResult;
  public final RecyclerView rvScheduledTransactionResult;
  public final View btnScheduled;
  public final AppCompatTextView tvScheduled;
  public final View dividerSchedule;
  public final AppCompatTextView tvShowReconciled;
  public final View noData;
  public final AppCompatEditText etSearch;
  public final AppCompatImageView icAdd;
  public final AppCompatTextView tvCancel;
  public final AppCompatImageView ivClear;
  public final AppCompatTextView tvTitle;
  public final AppCompatImageView ivBack;
  public final AppCompatImageView ivMore;
  public final AppCompatTextView btnReopen;
  public final AppCompatTextView btnEditAccount;
  /** The old filter sheet (only shown or hidden). */
  public final androidx.viewbinding.ViewBinding filterSheet;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Every view is a positional parameter, and many share a type (six AppCompatTextView, six
   * AppCompatImageView, five RelativeLayout), so a swapped argument still compiles; call sites
   * must follow this order, which differs from the field declaration order.
   */
  public FragmentTransactionsDatumBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout summaryContainer, AppCompatTextView summaryTitle, AppCompatTextView summaryAmount,
      AppCompatTextView summaryDate, ConstraintLayout filterContainer, RelativeLayout headerContainer,
      RelativeLayout actionContainer, RelativeLayout footerContainer, ComposeView composeFilter,
      MaterialDivider separatorDivider, LinearLayout searchContainer, AppCompatEditText searchInput,
      CardView listCard, AppCompatImageView filterIcon, LayoutBottomsheetTransactionOptionsBinding optionsSheet,
      AppCompatImageView sortIcon, AppCompatImageView addIcon, AppCompatImageView editIcon,
      AppCompatImageView deleteIcon, AppCompatImageView shareIcon, LinearLayoutCompat toolbarLayout,
      RecyclerView dayList, RecyclerView transactionsList, Button retryButton, SwipeRefreshLayout refreshLayout,
      AppCompatTextView emptyText, RelativeLayout emptyContainer, AppCompatTextView totalLabel,
      AppCompatTextView totalAmount, CardView totalCard) {
    // Java requires the super call first; the 0 tells ViewDataBinding how many observable local
    // fields to track.
    super(_bindingComponent, _root, 0);
    this.actionContainer = actionContainer;
    this.filterContainer = filterContainer;
    this.headerContainer = headerContainer;
    this.retryButton = retryButton;
    this.dayList = dayList;
    this.footerContainer = footerContainer;
    this.addIcon = addIcon;
    this.transactionsList = transactionsList;
    this.deleteIcon = deleteIcon;
    this.composeFilter = composeFilter;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.separatorDivider = separatorDivider;
    this.searchInput = searchInput;
    this.optionsSheet = optionsSheet;
    this.sortIcon = sortIcon;
    this.listCard = listCard;
    this.filterIcon = filterIcon;
    this.shareIcon = shareIcon;
    this.searchContainer = searchContainer;
    this.toolbarLayout = toolbarLayout;
    this.emptyContainer = emptyContainer;
    this.summaryContainer = summaryContainer;
    this.editIcon = editIcon;
    this.summaryTitle = summaryTitle;
    this.summaryAmount = summaryAmount;
    this.summaryDate = summaryDate;
    this.totalLabel = totalLabel;
    this.totalAmount = totalAmount;
    this.totalCard = totalCard;
    // These lookups read from _root by id rather than from the arguments, so they hold whatever
    // sits at those ids in the inflated tree, even when the constructor is given other views.
    this.rvTransactionResult = find(_root, R.id.rvTransactionResult);
    this.rvScheduledTransactionResult = find(_root, R.id.rvScheduledTransactionResult);
    this.btnScheduled = find(_root, R.id.btnScheduled);
    this.tvScheduled = find(_root, R.id.tvScheduled);
    this.dividerSchedule = find(_root, R.id.dividerSchedule);
    this.tvShowReconciled = find(_root, R.id.tvShowReconciled);
    this.noData = find(_root, R.id.noData);
    this.etSearch = find(_root, R.id.etSearch);
    this.icAdd = find(_root, R.id.icAdd);
    this.tvCancel = find(_root, R.id.tvCancel);
    this.ivClear = find(_root, R.id.ivClear);
    this.tvTitle = find(_root, R.id.tvTitle);
    this.ivBack = find(_root, R.id.ivBack);
    this.ivMore = find(_root, R.id.ivMore);
    this.btnReopen = find(_root, R.id.btnReopen);
    this.btnEditAccount = find(_root, R.id.btnEditAccount);
    // Kept in a separate final local so the lambda below can capture it.
    final View filterView = find(_root, R.id.filterSheet);
    // The lambda implements ViewBinding's single method getRoot and returns the captured view, so
    // filterSheet exposes only that root and no child references.
    this.filterSheet = () -> filterView;
  }

  public static FragmentTransactionsDatumBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params; the caller must
    // add the returned root itself.
    View root = inflater.inflate(R.layout.fragment_transactions_datum, null, false);
    // Looked up first so the nested options-sheet binding can be built from this view inside the
    // constructor call.
    View sheet = find(root, R.id.optionsSheet);
    // Arguments follow the constructor's positional order. Here rvScheduledTransactionResult fills
    // transactionsList and noData fills emptyContainer, so those pairs also name the same view as
    // the constructor's own lookups. The binding component is null, so no DataBindingComponent is
    // supplied.
    return new FragmentTransactionsDatumBindingImpl(null, root, find(root, R.id.summaryContainer),
        find(root, R.id.summaryTitle), find(root, R.id.summaryAmount), find(root, R.id.summaryDate),
        find(root, R.id.filterContainer), find(root, R.id.headerContainer), find(root, R.id.actionContainer),
        find(root, R.id.footerContainer), find(root, R.id.composeFilter), find(root, R.id.separatorDivider),
        find(root, R.id.searchContainer), find(root, R.id.etSearch), find(root, R.id.listCard),
        find(root, R.id.filterIcon), LayoutBottomsheetTransactionOptionsBinding.bind(sheet), find(root, R.id.sortIcon),
        find(root, R.id.icAdd), find(root, R.id.editIcon), find(root, R.id.deleteIcon), find(root, R.id.shareIcon),
        find(root, R.id.toolbarLayout), find(root, R.id.rvTransactionResult), find(root, R.id.rvScheduledTransactionResult),
        find(root, R.id.retryButton), find(root, R.id.refreshLayout), find(root, R.id.emptyText), find(root, R.id.noData),
        find(root, R.id.totalLabel), find(root, R.id.totalAmount), find(root, R.id.totalCard));
  }
}

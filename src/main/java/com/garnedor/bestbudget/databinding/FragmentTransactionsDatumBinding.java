package com.garnedor.bestbudget.databinding;

import android.view.View;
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
 * Abstract base for the data-bound transactions screen. It declares no layout variables, so it
 * holds only view references fixed at construction.
 */
public abstract class FragmentTransactionsDatumBinding extends ViewDataBinding {
  /**
   * Always 0 here: this binding tracks no observable fields, and the constructor passes the same
   * count to the parent.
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
   * This is a nested binding for an included layout, not a single view, so its views are reached
   * through its own fields.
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

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters come in a different order from the field declarations, and many share a type. A
   * swapped argument still compiles but wires the wrong view, so subclasses must pass them in
   * exactly this order.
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
    // The 0 must match LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    // Each argument is stored as given, with no null check. @NonNull is only an annotation and is
    // not enforced here.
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
  }
}

/*
 * Binds fragment_income_vs_expense, whose root is a FrameLayout, to fourteen typed child fields:
 * the refresh layout, the date label, the refresh, filter and spending controls, the summary with
 * assets, liabilities and net-worth labels, the chart container with its CombinedChart, the
 * placeholder and empty layouts, and the item list. Both inflate overloads go through bind. bind
 * looks the children up in declaration order inside a labelled block and throws a
 * NullPointerException naming the first missing id. Field types are written fully qualified, so
 * the imports cover only the inflation and look-up classes.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_income_vs_expense: net worth over time: assets and liabilities bars with the net-worth line, the picked month's figures and the monthly list. */
public final class FragmentIncomeVsExpenseBinding implements ViewBinding {
  /**
   * A FrameLayout rather than a LinearLayout. getRoot returns this type, so callers get
   * FrameLayout methods without a cast.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.TextView dateText;

  /**
   * refreshButton and spendingButton are plain View, so bind accepts any view class with these
   * ids. Callers can use only View methods on them, such as click listeners.
   */
  @NonNull
  public final android.view.View refreshButton;

  @NonNull
  public final android.widget.ImageView filterIcon;

  @NonNull
  public final android.view.View spendingButton;

  @NonNull
  public final android.widget.LinearLayout summaryContent;

  @NonNull
  public final android.widget.TextView assetsText;

  @NonNull
  public final android.widget.TextView liabilitiesText;

  @NonNull
  public final android.widget.TextView netWorthText;

  @NonNull
  public final android.widget.FrameLayout chartContainer;

  @NonNull
  public final com.github.mikephil.charting.charts.CombinedChart combinedChart;

  @NonNull
  public final android.widget.LinearLayout placeholderLayout;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsList;

  /**
   * Only stores references; all checking happens in bind. The argument order must match the order
   * in bind's call.
   */
  private FragmentIncomeVsExpenseBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull android.widget.TextView dateText, @NonNull android.view.View refreshButton, @NonNull android.widget.ImageView filterIcon, @NonNull android.view.View spendingButton, @NonNull android.widget.LinearLayout summaryContent, @NonNull android.widget.TextView assetsText, @NonNull android.widget.TextView liabilitiesText, @NonNull android.widget.TextView netWorthText, @NonNull android.widget.FrameLayout chartContainer, @NonNull com.github.mikephil.charting.charts.CombinedChart combinedChart, @NonNull android.widget.LinearLayout placeholderLayout, @NonNull android.widget.LinearLayout emptyLayout, @NonNull androidx.recyclerview.widget.RecyclerView itemsList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.dateText = dateText;
    this.refreshButton = refreshButton;
    this.filterIcon = filterIcon;
    this.spendingButton = spendingButton;
    this.summaryContent = summaryContent;
    this.assetsText = assetsText;
    this.liabilitiesText = liabilitiesText;
    this.netWorthText = netWorthText;
    this.chartContainer = chartContainer;
    this.combinedChart = combinedChart;
    this.placeholderLayout = placeholderLayout;
    this.emptyLayout = emptyLayout;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeVsExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeVsExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent. It is added
    // only when attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_income_vs_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeVsExpenseBinding bind(@NonNull View rootView) {
    // Set before each look-up so that, after a break, it still holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      // Each result is assigned to its declared type. A view that has the id but belongs to
      // another class fails here with ClassCastException, not with the missing-view error.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.dateText;
      android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      android.view.View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.filterIcon;
      android.widget.ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }
      id = R.id.spendingButton;
      android.view.View spendingButton = ViewBindings.findChildViewById(rootView, id);
      if (spendingButton == null) {
        break missingId;
      }
      id = R.id.summaryContent;
      android.widget.LinearLayout summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }
      id = R.id.assetsText;
      android.widget.TextView assetsText = ViewBindings.findChildViewById(rootView, id);
      if (assetsText == null) {
        break missingId;
      }
      id = R.id.liabilitiesText;
      android.widget.TextView liabilitiesText = ViewBindings.findChildViewById(rootView, id);
      if (liabilitiesText == null) {
        break missingId;
      }
      id = R.id.netWorthText;
      android.widget.TextView netWorthText = ViewBindings.findChildViewById(rootView, id);
      if (netWorthText == null) {
        break missingId;
      }
      id = R.id.chartContainer;
      android.widget.FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }
      id = R.id.combinedChart;
      com.github.mikephil.charting.charts.CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }
      id = R.id.placeholderLayout;
      android.widget.LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      android.widget.LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.itemsList;
      androidx.recyclerview.widget.RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }
      // All fourteen locals are non-null here. The cast requires the layout root to be a
      // FrameLayout, so binding a view of another class throws ClassCastException.
      return new FragmentIncomeVsExpenseBinding((android.widget.FrameLayout) rootView, swipeRefresh, dateText, refreshButton, filterIcon, spendingButton, summaryContent, assetsText, liabilitiesText, netWorthText, chartContainer, combinedChart, placeholderLayout, emptyLayout, itemsList);
    }
    // Example: if combinedChart is absent from the layout, the first ten look-ups pass and id is
    // R.id.combinedChart when the break happens. This line then yields that id's resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fifteen views of the spending analysis layout under a FrameLayout root: a swipe refresh
 * container, header icons, the time frame and spending totals, a content layout, a pie chart with
 * the selected category's name and amount, a category RecyclerView, and a no-data layout with its
 * text. Both inflate overloads inflate the layout and call bind. bind looks up each view in a
 * fixed order and throws on the first missing one, calling the private constructor only when all
 * fifteen are found. getRoot returns the root given to bind.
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

/** View binding for fragment_spending_analysis: spending per category group: time frame, totals, the pie and the group list. */
public final class FragmentSpendingAnalysisBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class, and getRoot exposes it with that
   * type.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * menuIcon is a plain View, so the layout may use any view class at this id; every other field
   * needs its exact class or a subclass at its id.
   */
  @NonNull
  public final android.view.View menuIcon;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.ImageView filterIcon;

  @NonNull
  public final android.widget.TextView timeFrameText;

  @NonNull
  public final android.widget.TextView averageSpentText;

  @NonNull
  public final android.widget.TextView totalSpentText;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * The layout must declare this library class, or a subclass of it, at pieChartView, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView;

  @NonNull
  public final android.widget.LinearLayout selectedCategoryLayout;

  @NonNull
  public final android.widget.TextView selectedCategoryName;

  @NonNull
  public final android.widget.TextView selectedCategoryAmount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryList;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final android.widget.TextView noDataText;

  /**
   * Only bind calls this, with every argument already found.
   */
  private FragmentSpendingAnalysisBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull android.view.View menuIcon, @NonNull android.widget.ImageView backIcon, @NonNull android.widget.ImageView filterIcon, @NonNull android.widget.TextView timeFrameText, @NonNull android.widget.TextView averageSpentText, @NonNull android.widget.TextView totalSpentText, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView, @NonNull android.widget.LinearLayout selectedCategoryLayout, @NonNull android.widget.TextView selectedCategoryName, @NonNull android.widget.TextView selectedCategoryAmount, @NonNull androidx.recyclerview.widget.RecyclerView categoryList, @NonNull android.widget.LinearLayout noDataLayout, @NonNull android.widget.TextView noDataText) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.menuIcon = menuIcon;
    this.backIcon = backIcon;
    this.filterIcon = filterIcon;
    this.timeFrameText = timeFrameText;
    this.averageSpentText = averageSpentText;
    this.totalSpentText = totalSpentText;
    this.contentLayout = contentLayout;
    this.pieChartView = pieChartView;
    this.selectedCategoryLayout = selectedCategoryLayout;
    this.selectedCategoryName = selectedCategoryName;
    this.selectedCategoryAmount = selectedCategoryAmount;
    this.categoryList = categoryList;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendingAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root instead of the parent;
    // attaching happens afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spending_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendingAnalysisBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block and skips the rest; the order written here
    // decides which id the error names when several views are missing.
    missingId: {
      id = R.id.swipeRefresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.menuIcon;
      android.view.View menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }
      id = R.id.backIcon;
      android.widget.ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.filterIcon;
      android.widget.ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }
      id = R.id.timeFrameText;
      android.widget.TextView timeFrameText = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameText == null) {
        break missingId;
      }
      id = R.id.averageSpentText;
      android.widget.TextView averageSpentText = ViewBindings.findChildViewById(rootView, id);
      if (averageSpentText == null) {
        break missingId;
      }
      id = R.id.totalSpentText;
      android.widget.TextView totalSpentText = ViewBindings.findChildViewById(rootView, id);
      if (totalSpentText == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.pieChartView;
      com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }
      id = R.id.selectedCategoryLayout;
      android.widget.LinearLayout selectedCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryLayout == null) {
        break missingId;
      }
      id = R.id.selectedCategoryName;
      android.widget.TextView selectedCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryName == null) {
        break missingId;
      }
      id = R.id.selectedCategoryAmount;
      android.widget.TextView selectedCategoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryAmount == null) {
        break missingId;
      }
      id = R.id.categoryList;
      androidx.recyclerview.widget.RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }
      id = R.id.noDataLayout;
      android.widget.LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // noDataText is the last lookup, and passing it is the only way to reach the constructor
      // call.
      id = R.id.noDataText;
      android.widget.TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; other classes throw a ClassCastException here.
      return new FragmentSpendingAnalysisBinding((android.widget.FrameLayout) rootView, swipeRefresh, menuIcon, backIcon, filterIcon, timeFrameText, averageSpentText, totalSpentText, contentLayout, pieChartView, selectedCategoryLayout, selectedCategoryName, selectedCategoryAmount, categoryList, noDataLayout, noDataText);
    }
    // Example: if the first four views exist and timeFrameText is missing, id is
    // R.id.timeFrameText and the message is "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

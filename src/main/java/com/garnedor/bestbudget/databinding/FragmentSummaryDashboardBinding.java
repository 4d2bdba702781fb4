/*
 * Binds the summary dashboard layout, whose root is a NestedScrollView, to typed fields for its
 * month label, seven value texts, insights title and insights list. Both inflate overloads end in
 * bind, which looks up the ten children in a fixed order and stops at the first one that is
 * absent. The labelled block missingId lets any failed lookup jump straight to the shared error
 * code below it, while the id variable records which lookup failed.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_summary_dashboard: the dashboard's summary page: this month's figures and the top insights. */
public final class FragmentSummaryDashboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView currentMonthText;

  @NonNull
  public final TextView tvValueLeftToSpend;

  @NonNull
  public final TextView tvValueBudgeted;

  @NonNull
  public final TextView tvValueAvaiable;

  @NonNull
  public final TextView tvValueSpent;

  @NonNull
  public final TextView tvValueNetWorth;

  @NonNull
  public final TextView tvValueAssets;

  @NonNull
  public final TextView tvValueLiabilities;

  @NonNull
  public final TextView tvTitleTopInsights;

  @NonNull
  public final RecyclerView rvTopInsights;

  private FragmentSummaryDashboardBinding(@NonNull NestedScrollView rootView, @NonNull TextView currentMonthText, @NonNull TextView tvValueLeftToSpend, @NonNull TextView tvValueBudgeted, @NonNull TextView tvValueAvaiable, @NonNull TextView tvValueSpent, @NonNull TextView tvValueNetWorth, @NonNull TextView tvValueAssets, @NonNull TextView tvValueLiabilities, @NonNull TextView tvTitleTopInsights, @NonNull RecyclerView rvTopInsights) {
    this.rootView = rootView;
    this.currentMonthText = currentMonthText;
    this.tvValueLeftToSpend = tvValueLeftToSpend;
    this.tvValueBudgeted = tvValueBudgeted;
    this.tvValueAvaiable = tvValueAvaiable;
    this.tvValueSpent = tvValueSpent;
    this.tvValueNetWorth = tvValueNetWorth;
    this.tvValueAssets = tvValueAssets;
    this.tvValueLiabilities = tvValueLiabilities;
    this.tvTitleTopInsights = tvTitleTopInsights;
    this.rvTopInsights = rvTopInsights;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attachToParent is true, so inflate uses parent only to
    // resolve the root's layout parameters, and the explicit addView below does the attaching;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_summary_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so a returned binding never has a null
   * field.
   */
  @NonNull
  public static FragmentSummaryDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup runs break missingId, which skips the constructor call and lands on the
    // error code after the block; getting past the last check means all ten views exist.
    missingId: {
      id = R.id.currentMonthText;
      TextView currentMonthText = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthText == null) {
        break missingId;
      }
      id = R.id.tvValueLeftToSpend;
      TextView tvValueLeftToSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeftToSpend == null) {
        break missingId;
      }
      id = R.id.tvValueBudgeted;
      TextView tvValueBudgeted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBudgeted == null) {
        break missingId;
      }
      id = R.id.tvValueAvaiable;
      TextView tvValueAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAvaiable == null) {
        break missingId;
      }
      id = R.id.tvValueSpent;
      TextView tvValueSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSpent == null) {
        break missingId;
      }
      id = R.id.tvValueNetWorth;
      TextView tvValueNetWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNetWorth == null) {
        break missingId;
      }
      id = R.id.tvValueAssets;
      TextView tvValueAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAssets == null) {
        break missingId;
      }
      id = R.id.tvValueLiabilities;
      TextView tvValueLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLiabilities == null) {
        break missingId;
      }
      id = R.id.tvTitleTopInsights;
      TextView tvTitleTopInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopInsights == null) {
        break missingId;
      }
      id = R.id.rvTopInsights;
      RecyclerView rvTopInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInsights == null) {
        break missingId;
      }
      // The cast to NestedScrollView runs only after all children are found, so a layout with a
      // different root type passes every lookup and then fails here with a ClassCastException.
      return new FragmentSummaryDashboardBinding((NestedScrollView) rootView, currentMonthText, tvValueLeftToSpend, tvValueBudgeted, tvValueAvaiable, tvValueSpent, tvValueNetWorth, tvValueAssets, tvValueLiabilities, tvTitleTopInsights, rvTopInsights);
    }
    // getResourceName yields the package-qualified name, such as
    // com.garnedor.bestbudget:id/tvValueSpent when that lookup failed, so the exception names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the budget overview layout: amount and month labels for this month's budget and spending,
 * and for last month's allocation and spending. bind casts the root to LinearLayout, and the
 * private constructor fills all eight fields through FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for layout_budget_overview: this month's budget and spending beside last month's. */
public final class LayoutBudgetOverviewBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Amounts and their month labels are paired by name prefix, for example currentSpentAmount with
   * currentSpentMonth.
   */
  public final TextView currentBudgetAmount, currentSpentAmount, previousAllocatedAmount, previousSpentAmount;
  public final TextView currentBudgetMonth, currentSpentMonth, previousAllocatedMonth, previousSpentMonth;

  private LayoutBudgetOverviewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    currentBudgetAmount = find(rootView, R.id.currentBudgetAmount);
    currentSpentAmount = find(rootView, R.id.currentSpentAmount);
    previousAllocatedAmount = find(rootView, R.id.previousAllocatedAmount);
    previousSpentAmount = find(rootView, R.id.previousSpentAmount);
    currentBudgetMonth = find(rootView, R.id.currentBudgetMonth);
    currentSpentMonth = find(rootView, R.id.currentSpentMonth);
    previousAllocatedMonth = find(rootView, R.id.previousAllocatedMonth);
    previousSpentMonth = find(rootView, R.id.previousSpentMonth);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only way in; a root that is not a LinearLayout fails the cast with ClassCastException
   * before any lookup runs.
   */
  public static LayoutBudgetOverviewBinding bind(View rootView) {
    return new LayoutBudgetOverviewBinding((LinearLayout) rootView);
  }
}

/*
 * Binds one month cell of the month picker. bind casts an already inflated row_item_calendar_month
 * root to FrameLayout, and the constructor finds the month text inside it.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_calendar_month: one month of the month picker. */
public final class RowItemCalendarMonthBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout monthContainer;
  public final TextView monthText;

  private RowItemCalendarMonthBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // monthContainer is the root itself, not a child, so a change made through it applies to the
    // whole cell.
    monthContainer = rootView;
    monthText = find(rootView, R.id.monthText);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from the layout; a root of any other type fails the
   * FrameLayout cast.
   */
  public static RowItemCalendarMonthBinding bind(View rootView) {
    return new RowItemCalendarMonthBinding((FrameLayout) rootView);
  }
}

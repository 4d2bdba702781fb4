/*
 * Same shape as DialogNumberFormatBinding, but it inflates dialog_number_format_budget and has no
 * alias fields. It exposes only firstOption, secondOption and thirdOption, each found once by
 * FragmentCreateUpdatePlanBinding's find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * View binding for a budget plan's number format dialog: Period separation, Comma separation and
 * Comma separation without grouping, in that order.
 */
public final class DialogNumberFormatBudgetBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, which widens it to View; callers that need LinearLayout
   * methods read this field instead.
   */
  public final LinearLayout rootView;
  public final TextView firstOption;
  public final TextView secondOption;
  public final TextView thirdOption;

  private DialogNumberFormatBudgetBinding(LinearLayout rootView) {
    this.rootView = rootView;
    firstOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.firstOption);
    secondOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.secondOption);
    thirdOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.thirdOption);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller attaches getRoot() itself. A root that is not a LinearLayout
   * fails the cast.
   */
  public static DialogNumberFormatBudgetBinding inflate(LayoutInflater inflater) {
    return new DialogNumberFormatBudgetBinding(
        (LinearLayout) inflater.inflate(R.layout.dialog_number_format_budget, null, false));
  }
}

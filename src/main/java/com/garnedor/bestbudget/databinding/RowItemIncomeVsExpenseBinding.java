/*
 * Binds one month row with its date, net worth and percentage texts under a LinearLayout. The
 * inflate methods go through bind, the one place the binding is built. bind looks up each required
 * child with ViewBindings.findChildViewById and either returns the filled binding or throws an
 * error naming the first view it could not find.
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

/** View binding for row_item_income_vs_expense: one month of net worth: its month, net worth and change. */
public final class RowItemIncomeVsExpenseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView netWorth;

  @NonNull
  public final android.widget.TextView percentage;

  private RowItemIncomeVsExpenseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView date, @NonNull android.widget.TextView netWorth, @NonNull android.widget.TextView percentage) {
    this.rootView = rootView;
    this.date = date;
    this.netWorth = netWorth;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemIncomeVsExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemIncomeVsExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent is handled by addView afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_income_vs_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemIncomeVsExpenseBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up at that moment, so after a break it names the view
    // that is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. For
    // example, if date is found but netWorth is not, id is still R.id.netWorth when the block is
    // left, and the message names netWorth.
    missingId: {
      id = R.id.date;
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.netWorth;
      android.widget.TextView netWorth = ViewBindings.findChildViewById(rootView, id);
      if (netWorth == null) {
        break missingId;
      }
      id = R.id.percentage;
      android.widget.TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }
      // Reached only when all three views exist; the root must also be a LinearLayout, or the cast
      // throws.
      return new RowItemIncomeVsExpenseBinding((android.widget.LinearLayout) rootView, date, netWorth, percentage);
    }
    // The numeric id is turned into its resource name for the message, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

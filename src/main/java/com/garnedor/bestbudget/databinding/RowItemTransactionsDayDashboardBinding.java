/*
 * Builds the view binding for one day row of the upcoming page: it inflates the layout, then looks
 * up the weekday text, the date text and the RecyclerView of that day's transactions. bind checks
 * the three views in that order and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that view's resource id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for row_item_transactions_day_dashboard: one day of the upcoming page: the weekday, the date, that day's transactions. */
public final class RowItemTransactionsDayDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayWeekdayText;

  @NonNull
  public final TextView dayDateText;

  @NonNull
  public final RecyclerView dayTransactionList;

  private RowItemTransactionsDayDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView dayWeekdayText, @NonNull TextView dayDateText, @NonNull RecyclerView dayTransactionList) {
    this.rootView = rootView;
    this.dayWeekdayText = dayWeekdayText;
    this.dayDateText = dayDateText;
    this.dayTransactionList = dayTransactionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTransactionsDayDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTransactionsDayDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.row_item_transactions_day_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemTransactionsDayDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block and skips the return; id still holds the id that
    // was last tried, so the message names the first absent view.
    missingId: {
      id = R.id.dayWeekdayText;
      TextView dayWeekdayText = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekdayText == null) {
        break missingId;
      }
      id = R.id.dayDateText;
      TextView dayDateText = ViewBindings.findChildViewById(rootView, id);
      if (dayDateText == null) {
        break missingId;
      }
      id = R.id.dayTransactionList;
      RecyclerView dayTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (dayTransactionList == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new RowItemTransactionsDayDashboardBinding((LinearLayout) rootView, dayWeekdayText, dayDateText, dayTransactionList);
    }
    // getResourceName gives the full "package:type/entry" name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

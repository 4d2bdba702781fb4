/*
 * Inflates a transaction day row, a RelativeLayout containing an inner layout, a divider, a
 * RecyclerView and two text views, and binds them. inflate checks each child in order and throws
 * naming the first absent id. The constructor then stores each found view under two names, so both
 * name sets always point at the same objects.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

import com.google.android.material.divider.MaterialDivider;

public final class RowItemTransactionsDayBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout layout;

  public final RecyclerView list;

  public final AppCompatTextView amountText;

  public final AppCompatTextView countText;

  /** The names the register's day rows use: the date in countText, the weekday in amountText. */
  public final AppCompatTextView tvDate;
  /**
   * tvDay and amountText are one reference; writing through either updates the same view.
   */
  public final AppCompatTextView tvDay;
  /**
   * rvTransactions refers to list and rowBackground to layout; no extra views are looked up for
   * them.
   */
  public final RecyclerView rvTransactions;
  public final RelativeLayout rowBackground;

  public RowItemTransactionsDayBinding(RelativeLayout rootView,
      RelativeLayout layout, RecyclerView list,
      AppCompatTextView amountText, AppCompatTextView countText) {
    this.rootView = rootView;
    this.layout = layout;
    this.list = list;
    this.amountText = amountText;
    this.countText = countText;
    this.tvDate = countText;
    this.tvDay = amountText;
    this.rvTransactions = list;
    this.rowBackground = layout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Forwards to the two-argument overload, which always inflates the row detached.
   */
  public static RowItemTransactionsDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  public static RowItemTransactionsDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params here; the caller adds the row.
    View rootView = inflater.inflate(R.layout.row_item_transactions_day, parent, false);
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The divider must exist or inflate throws, but it is not passed to the constructor, so the
      // binding has no field for it.
      id = R.id.dayDivider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.amountText;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout.
      return new RowItemTransactionsDayBinding((RelativeLayout) rootView, layout, list, amountText,
          countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

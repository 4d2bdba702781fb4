/*
 * Holds typed references to the views of one closed account row: a LinearLayout root, two
 * dividers, the account name and its balance. Both inflate methods inflate
 * row_item_closed_accounts and route the root through bind, which finds each child by id and
 * builds the binding once. The views are then reached through the public fields.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_closed_accounts. */
public final class RowItemClosedAccountsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View topDivider;
  public final TextView accountName;
  public final TextView balance;
  public final View bottomDivider;

  private RowItemClosedAccountsBinding(LinearLayout rootView, View topDivider, TextView accountName, TextView balance, View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.accountName = accountName;
    this.balance = balance;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemClosedAccountsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowItemClosedAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it without being added. The explicit
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_closed_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowItemClosedAccountsBinding bind(View rootView) {
    // Each child comes from findViewById, which yields null for an absent id; no check follows, so
    // a field may be null. A root that is not a LinearLayout makes the cast throw
    // ClassCastException.
    return new RowItemClosedAccountsBinding((LinearLayout) rootView, rootView.findViewById(R.id.topDivider), rootView.findViewById(R.id.accountName), rootView.findViewById(R.id.balance), rootView.findViewById(R.id.bottomDivider));
  }
}

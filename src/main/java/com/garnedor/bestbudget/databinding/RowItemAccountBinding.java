/*
 * Holds typed references to the views of one account row: a LinearLayout root with a top divider,
 * an account name, a balance text and a bottom divider. Both inflate methods inflate
 * row_item_account and hand the root to bind, which looks each child up once by id and builds the
 * binding. Callers then read and fill the views through the public fields.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_account. */
public final class RowItemAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View topDivider;
  public final TextView accountName;
  public final TextView balanceText;
  public final View bottomDivider;

  private RowItemAccountBinding(LinearLayout rootView, View topDivider, TextView accountName, TextView balanceText, View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.accountName = accountName;
    this.balanceText = balanceText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowItemAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it, with
    // attaching turned off. The addView below does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowItemAccountBinding bind(View rootView) {
    // findViewById returns null for an id the layout lacks, and no check follows, so a field can
    // end up null. balanceText is taken from the view whose id is simpleCheckTitle. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    return new RowItemAccountBinding((LinearLayout) rootView, rootView.findViewById(R.id.topDivider), rootView.findViewById(R.id.accountName), rootView.findViewById(R.id.simpleCheckTitle), rootView.findViewById(R.id.bottomDivider));
  }
}

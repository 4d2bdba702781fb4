/*
 * Binds one group row of the over-funded list: the group name and a nested RecyclerView of its
 * categories. inflate builds row_item_over_funded_groups as a LinearLayout, and the private
 * constructor finds both children through FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_over_funded_groups. */
public final class RowItemOverFundedGroupsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvGroupName;
  public final RecyclerView rvCategories;

  /**
   * Private, so a binding exists only by way of inflate.
   */
  private RowItemOverFundedGroupsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvGroupName = find(rootView, R.id.tvGroupName);
    rvCategories = find(rootView, R.id.rvCategories);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemOverFundedGroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cast happens straight after inflating, so a layout whose root is not a LinearLayout
    // fails here. parent gives only layout params; addView attaches it and needs parent to be
    // non-null.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.row_item_over_funded_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RowItemOverFundedGroupsBinding(root);
  }
}

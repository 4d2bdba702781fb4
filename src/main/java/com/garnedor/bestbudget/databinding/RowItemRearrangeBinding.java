/*
 * Binds one row of the rearrange list: an account name and a drag handle under a LinearLayout.
 * Both inflate methods inflate row_item_rearrange and pass the root to bind, which finds the two
 * children by id and builds the binding. The fields are read directly by the list code that fills
 * the row.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_rearrange. */
public final class RowItemRearrangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView accountName;
  public final ImageView dragHandle;

  private RowItemRearrangeBinding(LinearLayout rootView, TextView accountName, ImageView dragHandle) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.dragHandle = dragHandle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemRearrangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowItemRearrangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params without attaching it. The addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_rearrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowItemRearrangeBinding bind(View rootView) {
    // findViewById yields null for an absent id and nothing checks, so accountName or dragHandle
    // can be null. A root that is not a LinearLayout fails the cast.
    return new RowItemRearrangeBinding((LinearLayout) rootView, rootView.findViewById(R.id.accountName), rootView.findViewById(R.id.dragHandle));
  }
}

/*
 * Holds an allocation row with a LinearLayout root, two dividers, a spacer, and amount, title and
 * remaining texts. Both inflate overloads end in bind, which looks up the six children in a fixed
 * order. It builds the binding only when all six are found; otherwise it throws naming the first
 * missing id. rootLayout is the same object as rootView, giving public access to what getRoot
 * returns.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for row_item_group_allocations: one legend row of an allocation pie: colour dot, name, amount and share. */
public final class RowItemGroupAllocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final View bottomDivider;

  private RowItemGroupAllocationsBinding(@NonNull LinearLayout rootView, @NonNull View topDivider, @NonNull View spacer, @NonNull TextView amountText, @NonNull TextView titleText, @NonNull TextView remainingText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.topDivider = topDivider;
    this.spacer = spacer;
    this.amountText = amountText;
    this.titleText = titleText;
    this.remainingText = remainingText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemGroupAllocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets no parent layout params and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemGroupAllocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_group_allocations, parent, false);
    // parent must be non-null when attachToParent is true, and the root is added after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemGroupAllocationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is topDivider, spacer, amountText, titleText, remainingText, bottomDivider, and
    // id is reset before each one. For example, if the first four are found and remainingText is
    // not, id stays at R.id.remainingText and bottomDivider is never checked.
    missingId: {
      id = R.id.topDivider;
      // The dividers and the spacer are typed as plain View, so a view of any class with the
      // matching id passes.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // Reached only when all six lookups returned non-null.
      return new RowItemGroupAllocationsBinding((LinearLayout) rootView, topDivider, spacer, amountText, titleText, remainingText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

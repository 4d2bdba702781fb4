/*
 * Binds one upcoming transaction row on the dashboard: the payee, the category, how it repeats and
 * the amount, under a LinearLayout. Both inflate methods inflate row_item_transactions_dashboard
 * and pass the root to bind. bind is the only place a binding is created: it finds the four texts
 * with ViewBindings.findChildViewById, checks each one, and returns the filled binding or throws
 * naming the first missing view. The adapter then fills the texts through the public fields.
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

/** View binding for row_item_transactions_dashboard: one upcoming transaction: the payee, the category, how it repeats, the amount. */
public final class RowItemTransactionsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView upcomingPayeeText;

  @NonNull
  public final TextView upcomingCategoryText;

  @NonNull
  public final TextView upcomingRepeatText;

  @NonNull
  public final TextView upcomingAmountText;

  private RowItemTransactionsDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView upcomingPayeeText, @NonNull TextView upcomingCategoryText, @NonNull TextView upcomingRepeatText, @NonNull TextView upcomingAmountText) {
    this.rootView = rootView;
    this.upcomingPayeeText = upcomingPayeeText;
    this.upcomingCategoryText = upcomingCategoryText;
    this.upcomingRepeatText = upcomingRepeatText;
    this.upcomingAmountText = upcomingAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTransactionsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTransactionsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params but is not attached to it here. addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_transactions_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemTransactionsDashboardBinding bind(@NonNull View rootView) {
    // id holds whichever id is being looked up, so after a break it still names the view that
    // could not be found.
    int id;
    // Any break leaves this labeled block, skips the return and lands on the throw. For example,
    // if the payee and category texts are found but the repeat text is not, the block is left with
    // id equal to R.id.upcomingRepeatText, and the amount text is never looked up.
    missingId: {
      id = R.id.upcomingPayeeText;
      TextView upcomingPayeeText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPayeeText == null) {
        break missingId;
      }
      id = R.id.upcomingCategoryText;
      TextView upcomingCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCategoryText == null) {
        break missingId;
      }
      id = R.id.upcomingRepeatText;
      TextView upcomingRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingRepeatText == null) {
        break missingId;
      }
      id = R.id.upcomingAmountText;
      TextView upcomingAmountText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAmountText == null) {
        break missingId;
      }
      // Reached only when all four texts exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new RowItemTransactionsDashboardBinding((LinearLayout) rootView, upcomingPayeeText, upcomingCategoryText, upcomingRepeatText, upcomingAmountText);
    }
    // The numeric id is turned into its resource name, so the exception message says which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps layout_budget_switch, a CardView root with one TextView label found by id through
 * FragmentCreateUpdatePlanBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

public final class LayoutBudgetSwitchBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView switchLabel;

  public LayoutBudgetSwitchBinding(@NonNull CardView rootCard, @NonNull TextView switchLabel) {
    this.rootCard = rootCard;
    this.switchLabel = switchLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  public static LayoutBudgetSwitchBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent; the cast on the next line needs the layout root to be a CardView.
    View rootView = inflater.inflate(R.layout.layout_budget_switch, null, false);
    return new LayoutBudgetSwitchBinding((CardView) rootView,
        FragmentCreateUpdatePlanBinding.find(rootView, R.id.switchLabel));
  }
}

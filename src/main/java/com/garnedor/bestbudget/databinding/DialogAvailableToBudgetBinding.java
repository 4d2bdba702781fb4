/*
 * Wraps the inflated dialog_available_to_budget layout and holds its text view and two buttons in
 * final fields. Each view is found once in the private constructor through FragmentBudgetBinding's
 * find helper, and inflate is the only way to build an instance.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for dialog_available_to_budget: the income category check. */
public final class DialogAvailableToBudgetBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView contentView;
  public final Button okButton;
  public final Button cancelButton;

  private DialogAvailableToBudgetBinding(LinearLayout rootView) {
    this.rootView = rootView;
    contentView = find(rootView, R.id.contentView);
    okButton = find(rootView, R.id.okButton);
    cancelButton = find(rootView, R.id.cancelButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes are not applied. The root must
   * be a LinearLayout or the cast throws ClassCastException.
   */
  public static DialogAvailableToBudgetBinding inflate(LayoutInflater inflater) {
    return new DialogAvailableToBudgetBinding((LinearLayout) inflater.inflate(R.layout.dialog_available_to_budget, null, false));
  }
}

/*
 * Binds dialog_remind_me, a LinearLayout holding a RadioGroup with four RadioButton options.
 * inflate builds the tree without a parent and resolves the group and each option through find
 * from FragmentBudgetBinding. It passes them straight to the constructor.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRemindMeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton fourthOption;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioGroup optionGroup;

  public final RadioButton thirdOption;

  /**
   * Parameter order differs from field declaration order: the group comes first and fourthOption
   * comes last. Callers must pass the views in the order listed here.
   */
  public DialogRemindMeBinding(LinearLayout rootView, RadioGroup optionGroup,
      RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption,
      RadioButton fourthOption) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates dialog_remind_me: the four reminder options (None, one, three, two days before). */
  public static DialogRemindMeBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_remind_me, null, false);
    // The root is cast to LinearLayout, and the views are passed in the constructor's parameter
    // order.
    return new DialogRemindMeBinding((LinearLayout) view, find(view, R.id.optionGroup), find(view, R.id.firstOption),
        find(view, R.id.secondOption), find(view, R.id.thirdOption), find(view, R.id.fourthOption));
  }
}

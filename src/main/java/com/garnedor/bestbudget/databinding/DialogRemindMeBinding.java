package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the remind-me dialog. It has a RadioGroup and four RadioButtons under a
 * LinearLayout root.
 */
public final class DialogRemindMeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton fourthOption;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioGroup optionGroup;

  public final RadioButton thirdOption;

  /**
   * The group comes before its four buttons. The field declarations follow a different order, so
   * go by the parameter names.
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

  // Looks up each required child in turn; id holds the one reported when missing.
  public static DialogRemindMeBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached. The caller adds the root to a container.
    View view = inflater.inflate(2131558475, null, false);
    int id = 2131362425;
    // The group is looked up first, so a missing group is the one reported even when buttons are
    // missing too.
    RadioGroup optionGroup = (RadioGroup) ViewBindings.a(2131362425, view);
    if (optionGroup != null) {
      id = 2131362719;
      RadioButton firstOption = (RadioButton) ViewBindings.a(2131362719, view);
      if (firstOption != null) {
        id = 2131362736;
        RadioButton secondOption = (RadioButton) ViewBindings.a(2131362736, view);
        if (secondOption != null) {
          id = 2131363151;
          RadioButton thirdOption = (RadioButton) ViewBindings.a(2131363151, view);
          if (thirdOption != null) {
            id = 2131363304;
            RadioButton fourthOption = (RadioButton) ViewBindings.a(2131363304, view);
            if (fourthOption != null) {
              // All five children were found, and the root must be a LinearLayout for this cast to
              // succeed.
              return new DialogRemindMeBinding((LinearLayout) view, optionGroup, firstOption,
                  secondOption, thirdOption, fourthOption);
            }
          }
        }
      }
    }
    // Reached on the first null lookup. For example, if only fourthOption is missing, id is
    // 2131363304 and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

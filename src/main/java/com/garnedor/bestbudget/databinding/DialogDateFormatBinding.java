package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the date format dialog. It has three TextView options under a LinearLayout
 * root.
 */
public final class DialogDateFormatBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firstOption;

  public final TextView secondOption;

  public final TextView thirdOption;

  public DialogDateFormatBinding(LinearLayout rootView, TextView firstOption,
      TextView secondOption, TextView thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // Looks up each required child in turn; id holds the one reported when missing.
  public static DialogDateFormatBinding inflate(LayoutInflater inflater) {
    // Inflated detached from any parent. Whoever shows the dialog supplies the container.
    View view = inflater.inflate(2131558465, null, false);
    int id = 2131362253;
    TextView firstOption = ViewBindings.findChildViewById(view, 2131362253);
    if (firstOption != null) {
      id = 2131362646;
      TextView secondOption = ViewBindings.findChildViewById(view, 2131362646);
      if (secondOption != null) {
        id = 2131363361;
        TextView thirdOption = ViewBindings.findChildViewById(view, 2131363361);
        if (thirdOption != null) {
          // All three options were found, so only the root cast to LinearLayout can fail from
          // here.
          return new DialogDateFormatBinding((LinearLayout) view, firstOption, secondOption,
              thirdOption);
        }
      }
    }
    // Reached when an option is missing. For example, if only thirdOption is absent, the message
    // names 2131363361.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

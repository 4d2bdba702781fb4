/*
 * Binds dialog_date_format, a LinearLayout holding three option TextViews. inflate creates the
 * tree without a parent, then checks the options in order: first, second, third. It updates id
 * before each lookup, so the first missing option is the one named in the NullPointerException.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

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
    View view = inflater.inflate(R.layout.dialog_date_format, null, false);
    // id starts at the first option, so a failure on the very first lookup already has the right
    // name.
    int id = R.id.firstOption;
    TextView firstOption = ViewBindings.findChildViewById(view, R.id.firstOption);
    if (firstOption != null) {
      id = R.id.secondOption;
      TextView secondOption = ViewBindings.findChildViewById(view, R.id.secondOption);
      if (secondOption != null) {
        id = R.id.thirdOption;
        TextView thirdOption = ViewBindings.findChildViewById(view, R.id.thirdOption);
        if (thirdOption != null) {
          // Reached only when all three lookups succeed; the root is cast to LinearLayout here.
          return new DialogDateFormatBinding((LinearLayout) view, firstOption, secondOption,
              thirdOption);
        }
      }
    }
    // Reached when an option is missing. For example, if only thirdOption is absent, the message
    // names R.id.thirdOption.
    String resourceName = view.getResources().getResourceName(id);
    // The full resource name from getResourceName is appended to the fixed prefix to form the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

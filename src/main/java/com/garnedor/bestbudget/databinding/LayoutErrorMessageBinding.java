/*
 * Binds the error message layout, a LinearLayout holding one TextView, through the usual inflate
 * and bind entry points, with inflate attaching to parent only when asked.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for layout_error_message. */
public final class LayoutErrorMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView errorText;

  private LayoutErrorMessageBinding(LinearLayout rootView, TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutErrorMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutErrorMessageBinding bind(View rootView) {
    // findViewById searches the root and its descendants and returns null when nothing has the id;
    // its result goes into errorText as it is.
    return new LayoutErrorMessageBinding((LinearLayout) rootView, rootView.findViewById(R.id.errorText));
  }
}

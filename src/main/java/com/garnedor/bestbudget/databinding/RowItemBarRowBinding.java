/*
 * Holds a LinearLayout row with a value text, a progress bar and a label text. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the three children in
 * order, then either builds the binding or throws naming the first missing id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for row_item_bar_row: one bar of the top charts: the name, the bar and the amount. */
public final class RowItemBarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelText;

  private RowItemBarRowBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull ProgressBar progressBar, @NonNull TextView labelText) {
    this.rootView = rootView;
    // rootLayout and rootView are the same object, so the public field exposes what getRoot
    // returns.
    this.rootLayout = rootView;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets no parent layout params and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_bar_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBarRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run valueText, then progressBar, then labelText. For example, if valueText exists
    // but progressBar does not, the break leaves id at R.id.progressBar, the error names that
    // view, and labelText is never searched.
    missingId: {
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      // Reached only when all three lookups returned non-null.
      return new RowItemBarRowBinding((LinearLayout) rootView, valueText, progressBar, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

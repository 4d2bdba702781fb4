/*
 * Inflates the bordered simple row, a LinearLayoutCompat with two dividers and a title, and binds
 * only the title. inflate checks the dividers and then the title in order and throws naming the
 * first absent id. All three views must therefore exist, even though the binding keeps just one.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;
import com.google.android.material.divider.MaterialDivider;

public final class RowItemSimpleBorderBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView titleText;

  public RowItemSimpleBorderBinding(LinearLayoutCompat rootView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  /**
   * getRoot is declared to return LinearLayoutCompat, so callers get the typed root without a
   * cast.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static RowItemSimpleBorderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The row is inflated detached, with parent used only for layout params; callers add it to a
    // parent themselves.
    View rootView = inflater.inflate(R.layout.row_item_simple_border, parent, false);
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider1 = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // titleText comes from the view with id simpleCheckTitle, the same id
      // RowItemSimpleChecksBinding reads its title from.
      id = R.id.simpleCheckTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowItemSimpleBorderBinding((LinearLayoutCompat) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

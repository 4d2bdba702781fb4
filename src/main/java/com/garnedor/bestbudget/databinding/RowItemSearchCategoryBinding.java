/*
 * Inflates the search category row, a RelativeLayout holding a check box, a title and a subtitle,
 * and binds those three views by id. Both inflate overloads end in the two-argument one. That
 * overload inflates without attaching, checks each view in turn and throws naming the first absent
 * id. Callers that want the row in a parent must add it themselves.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

public final class RowItemSearchCategoryBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public RowItemSearchCategoryBinding(RelativeLayout rootView,
      AppCompatCheckBox checkBox, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent is not read; the call goes straight to the two-argument overload.
   */
  public static RowItemSearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  public static RowItemSearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent's
    // type without adding the row to it.
    View rootView = inflater.inflate(R.layout.row_item_search_category, parent, false);
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; the three child views are passed in the
      // constructor's parameter order.
      return new RowItemSearchCategoryBinding((RelativeLayout) rootView, checkBox, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

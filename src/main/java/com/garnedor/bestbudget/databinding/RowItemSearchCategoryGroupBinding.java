package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

/**
 * Holds a titled group row that carries its own child RecyclerView.
 */
public final class RowItemSearchCategoryGroupBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final MaterialDivider divider;

  public final RecyclerView list;

  public final AppCompatTextView titleText;

  public RowItemSearchCategoryGroupBinding(LinearLayoutCompat rootView,
      MaterialDivider divider, RecyclerView list,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from parent, so the caller attaches the root; parent only shapes the layout
   * params.
   */
  public static RowItemSearchCategoryGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(2131558713, parent, false);
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // Order is divider, list, titleText; a layout missing several reports only the first.
    missingId: {
      id = 2131362305;
      MaterialDivider divider = (MaterialDivider) ViewBindings.a(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131362944;
      RecyclerView list = (RecyclerView) ViewBindings.a(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = 2131363218;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new RowItemSearchCategoryGroupBinding((LinearLayoutCompat) rootView, divider, list,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

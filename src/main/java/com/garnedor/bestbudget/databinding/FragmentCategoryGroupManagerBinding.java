/*
 * Wraps the category group manager layout, a LinearLayout root holding one ComposeView for the
 * content. inflate inflates it without a parent and fills both fields directly.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCategoryGroupManagerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentCategoryGroupManagerBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCategoryGroupManagerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_category_group_manager, null, false);
    // Unlike the find helper, findViewById returns null for a missing id, so composeView can end
    // up null here instead of failing during inflate.
    return new FragmentCategoryGroupManagerBinding((LinearLayout) root, root.findViewById(R.id.composeView));
  }
}

/*
 * Wraps the clique layout, a FrameLayout root holding one ComposeView. inflate inflates it without
 * a parent and passes the root to bind. bind resolves the ComposeView through
 * FragmentCreateUpdatePlanBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCliqueBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentCliqueBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCliqueBinding inflate(android.view.LayoutInflater inflater) {
    return bind(inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_clique, null, false));
  }

  public static FragmentCliqueBinding bind(View rootView) {
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException before the
    // ComposeView is looked up.
    return new FragmentCliqueBinding((FrameLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, com.garnedor.bestbudget.R.id.composeView));
  }
}

/*
 * Wraps the share-budget layout, a FrameLayout root with one ComposeView, as a plain view binding.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

public final class FragmentShareBudgetBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentShareBudgetBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentShareBudgetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters, and hands it
    // straight to bind.
    return bind(inflater.inflate(R.layout.fragment_share_budget, null, false));
  }

  public static FragmentShareBudgetBinding bind(View rootView) {
    // The root must be a FrameLayout or the cast throws ClassCastException; the ComposeView is
    // looked up through FragmentCreateUpdatePlanBinding.find.
    return new FragmentShareBudgetBinding((FrameLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, R.id.composeView));
  }
}

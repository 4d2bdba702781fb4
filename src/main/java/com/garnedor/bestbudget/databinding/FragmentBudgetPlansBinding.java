/*
 * Wraps the budget plans layout, a LinearLayout root holding one ComposeView where the content is
 * drawn. inflate inflates it without a parent and passes the root to bind. bind resolves the
 * ComposeView through FragmentCreateUpdatePlanBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

public final class FragmentBudgetPlansBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentBudgetPlansBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBudgetPlansBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_budget_plans, null, false));
  }

  public static FragmentBudgetPlansBinding bind(View rootView) {
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new FragmentBudgetPlansBinding((LinearLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, R.id.composeView));
  }
}

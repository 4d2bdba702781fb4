package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the tour activity. getRoot() hands back the ConstraintLayout, and
 * fragmentContainer holds the fragments.
 */
public final class ActivityTourBinding implements ViewBinding {
  public final ConstraintLayout constraintLayout;

  public final FragmentContainerView fragmentContainer;

  /**
   * Neither view is checked here, so a caller passing null gets a binding with null fields.
   */
  public ActivityTourBinding(ConstraintLayout constraintLayout,
      FragmentContainerView fragmentContainer) {
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getRoot() {
    return constraintLayout;
  }
}

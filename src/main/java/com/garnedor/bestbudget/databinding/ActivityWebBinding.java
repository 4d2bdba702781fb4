package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the web activity. contentWeb is itself a binding, so its views are reached
 * through it.
 */
public final class ActivityWebBinding implements ViewBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final ContentWebBinding contentWeb;

  public ActivityWebBinding(CoordinatorLayout coordinatorLayout, ContentWebBinding contentWeb) {
    this.coordinatorLayout = coordinatorLayout;
    this.contentWeb = contentWeb;
  }

  @Override
  public final View getRoot() {
    return coordinatorLayout;
  }
}

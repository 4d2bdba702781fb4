/*
 * Binds activity_main, whose root is a CoordinatorLayout holding the bottom navigation and the
 * fragment container. bind looks up both children and throws if either is absent, so the activity
 * never gets a half-filled binding.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for activity_main: the nav host and the bottom tabs in a coordinator layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This field is the root itself, not a looked-up child, and getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityMainBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull BottomNavigationView bottomNavigationView, @NonNull FragmentContainerView fragmentContainerView) {
    this.coordinatorLayout = coordinatorLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless, unattached inflate exists here, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a nested check fails, the throw below names the
    // view that was not found rather than the first one.
    int id = R.id.bottomNavigationView;
    BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigationView != null) {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView != null) {
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavigationView, fragmentContainerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

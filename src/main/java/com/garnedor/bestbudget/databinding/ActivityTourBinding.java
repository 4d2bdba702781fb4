/*
 * Binds the activity_tour layout. inflate builds the view tree with no parent and hands it to
 * bind. bind looks up the fragment container and wraps it, together with the root cast to
 * ConstraintLayout. If the container is absent, binding stops with an exception that names the ID.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

public final class ActivityTourBinding implements ViewBinding {
  public final ConstraintLayout constraintLayout;

  public final FragmentContainerView fragmentContainer;

  public ActivityTourBinding(ConstraintLayout constraintLayout,
      FragmentContainerView fragmentContainer) {
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getRoot() {
    return constraintLayout;
  }

  public static ActivityTourBinding inflate(LayoutInflater inflater) {
    // A null parent and a false attach flag leave the root detached, so the caller adds getRoot to
    // a window or parent.
    return bind(inflater.inflate(R.layout.activity_tour, null, false));
  }

  public static ActivityTourBinding bind(View rootView) {
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityTourBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}

/*
 * Binds the activity_web layout. inflate creates the tree without a parent and finds the included
 * contentWeb view. It binds that view through ContentWebBinding.bind, then pairs the result with
 * the CoordinatorLayout root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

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

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_web, null, false);
    View content = ViewBindings.findChildViewById(root, R.id.contentWeb);
    // The message uses a fixed ID name, so no resource lookup is needed on failure.
    if (content == null) throw new NullPointerException("Missing required view with ID: contentWeb");
    return new ActivityWebBinding((CoordinatorLayout) root, ContentWebBinding.bind(content));
  }
}

/*
 * Binds activity_splash_screen and finds the motion layout, the splash view and the MPIN container
 * beneath a FrameLayout root. The three lookups are nested, so the binding is built only if all
 * three exist. Otherwise bind throws, naming the first id it could not find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for activity_splash_screen: the intro layout, the splash content and the MPIN
 * layout that SplashScreenTransitionTask switches between.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It is not one of the three looked-up views.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MotionLayout mainActivityRoot;

  @NonNull
  public final FrameLayout compatSplashScreenView;

  @NonNull
  public final FrameLayout mainCompatMpinLayout;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout mainActivityRoot, @NonNull FrameLayout compatSplashScreenView,
      @NonNull FrameLayout mainCompatMpinLayout) {
    this.rootView = rootView;
    this.mainActivityRoot = mainActivityRoot;
    this.compatSplashScreenView = compatSplashScreenView;
    this.mainCompatMpinLayout = mainCompatMpinLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root itself.
    return bind(inflater.inflate(R.layout.activity_splash_screen, null, false));
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a failed nested check falls through to the throw
    // with id naming the missing view.
    int id = R.id.mainActivityRoot;
    MotionLayout mainActivityRoot = ViewBindings.findChildViewById(rootView, id);
    if (mainActivityRoot != null) {
      id = R.id.compatSplashScreenView;
      FrameLayout compatSplashScreenView = ViewBindings.findChildViewById(rootView, id);
      if (compatSplashScreenView != null) {
        id = R.id.mainCompatMpinLayout;
        FrameLayout mainCompatMpinLayout = ViewBindings.findChildViewById(rootView, id);
        if (mainCompatMpinLayout != null) {
          // The root must be a FrameLayout, or this cast throws ClassCastException.
          return new ActivitySplashScreenBinding((FrameLayout) rootView, mainActivityRoot,
              compatSplashScreenView, mainCompatMpinLayout);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

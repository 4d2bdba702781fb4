/*
 * Binds the five onboarding views and their LinearLayout root into final fields. inflate creates
 * the layout without a parent and hands its root to bind. bind looks up each view in turn and
 * constructs the binding only when all five are found; otherwise it throws, naming the first id
 * that was not found.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.garnedor.bestbudget.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for fragment_onboarding: the slide pager with its dots, the get-started button, the
 * sign-in line and a ComposeView that only holds the back handler.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final ComposeView composeView;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull DotsIndicator dotsIndicator,
      @NonNull Button btnGetStarted, @NonNull TextView tvSignIn, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.btnGetStarted = btnGetStarted;
    this.tvSignIn = tvSignIn;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so the root never gets layout params from a container.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_onboarding, null, false));
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a nested check fails it still holds the id that
    // returned null.
    int id = R.id.viewPager;
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager != null) {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator != null) {
        id = R.id.btnGetStarted;
        Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
        if (btnGetStarted != null) {
          id = R.id.tvSignIn;
          TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
          if (tvSignIn != null) {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
              // The root is cast to LinearLayout; a layout with another top-level class throws a
              // ClassCastException here.
              return new FragmentOnboardingBinding((LinearLayout) rootView, viewPager, dotsIndicator, btnGetStarted, tvSignIn, composeView);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, with viewPager and dotsIndicator
    // present but btnGetStarted absent, id is R.id.btnGetStarted and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the startup guide layout so callers get its next button, Lottie animation and RecyclerView
 * as typed fields instead of repeated lookups. inflate builds the view tree and hands it to bind,
 * which finds each required child by id and either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.garnedor.bestbudget.R;

/**
 * View binding for fragment_startup_guide: the steps list, the intro animation and the next button.
 */
public final class FragmentStartupGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStartupGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext, @NonNull LottieAnimationView lottieAnimation, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lottieAnimation = lottieAnimation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so the root's own layout attributes are not resolved
    // against a container, and the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_startup_guide, null, false));
  }

  @NonNull
  public static FragmentStartupGuideBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a lookup fails and control falls out of
    // the nested ifs, it still holds the missing id; for example, a found button and animation
    // with no list leaves id at R.id.recyclerView.
    int id = R.id.btnNext;
    Button btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext != null) {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          return new FragmentStartupGuideBinding((FrameLayout) rootView, btnNext, lottieAnimation, recyclerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root and profileText as fields. getRoot returns the root.
 */
public final class InclProfileViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView profileText;

  /**
   * Argument order must be followed exactly, since five of the seven parameters are text views of
   * the same type.
   */
  public InclProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ageValue, @NonNull AppCompatTextView ageLabel,
      @NonNull LinearLayoutCompat profileContainer, @NonNull AppCompatTextView desiredValue,
      @NonNull AppCompatTextView desiredLabel, @NonNull AppCompatTextView profileText) {
    this.rootView = rootView;
    this.profileText = profileText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

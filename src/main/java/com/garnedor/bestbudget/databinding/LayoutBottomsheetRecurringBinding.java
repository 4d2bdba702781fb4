package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

/**
 * View binding for the recurring options bottom sheet. inflate requires eight child views to exist
 * but keeps only four of them.
 */
public final class LayoutBottomsheetRecurringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView optionCard;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView optionsList;

  public LayoutBottomsheetRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CardView optionCard,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.optionCard = optionCard;
    this.closeIcon = closeIcon;
    this.optionsList = optionsList;
  }

  @NonNull
  public static LayoutBottomsheetRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so no parent layout params apply and the caller
    // must add the root to a container.
    View rootView = inflater.inflate(2131558550, null, false);
    int id;
    // The labelled block lets any missing view jump straight to the error below, with id still
    // holding that view's resource id.
    missingId: {
      id = 2131362173;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.a(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362174;
      CardView optionCard = (CardView) ViewBindings.a(id, rootView);
      if (optionCard == null) {
        break missingId;
      }

      id = 2131362291;
      // This view must exist even though the binding does not store it. Removing it from the
      // layout makes inflate throw.
      MaterialDivider buttonsDivider = (MaterialDivider) ViewBindings.a(id, rootView);
      if (buttonsDivider == null) {
        break missingId;
      }

      id = 2131362305;
      MaterialDivider contentDivider = (MaterialDivider) ViewBindings.a(id, rootView);
      if (contentDivider == null) {
        break missingId;
      }

      id = 2131362520;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362958;
      RecyclerView optionsList = (RecyclerView) ViewBindings.a(id, rootView);
      if (optionsList == null) {
        break missingId;
      }

      id = 2131363123;
      TextView subTitleText = (TextView) ViewBindings.a(id, rootView);
      if (subTitleText == null) {
        break missingId;
      }

      id = 2131363162;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.a(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutBottomsheetRecurringBinding((ConstraintLayout) rootView, actionButton,
          optionCard, closeIcon, optionsList);
    }
    // Only the first missing view is reported, since the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

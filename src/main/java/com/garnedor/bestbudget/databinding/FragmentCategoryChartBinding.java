/*
 * Builds the binding for fragment_category_chart. inflate creates the tree, optionally adds it to
 * a parent and hands it to bind, which finds twelve required children in a fixed order and stops
 * at the first absent one. bind calls the private constructor only when all twelve are found, so
 * every field of a returned instance is non-null. Seven of the controls are typed as plain View
 * and may be any view class in the layout. The month, title and amount texts, the AnimatedPieView
 * and the RecyclerView must be those exact types.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

/** View binding for fragment_category_chart: one group's allocation pie by category, with the group steps and the slice details. */
public final class FragmentCategoryChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View groupChartButton;

  @NonNull
  public final View previousButton;

  @NonNull
  public final View selectionDivider;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View selectedGroupIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  /**
   * bind requires the view under this id to be an AnimatedPieView.
   */
  @NonNull
  public final AnimatedPieView pieChartView;

  @NonNull
  public final View detailsCard;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private FragmentCategoryChartBinding(@NonNull LinearLayout rootView, @NonNull TextView monthText, @NonNull View backgroundView, @NonNull View groupChartButton, @NonNull View previousButton, @NonNull View selectionDivider, @NonNull View nextButton, @NonNull View selectedGroupIndicator, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull AnimatedPieView pieChartView, @NonNull View detailsCard, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.monthText = monthText;
    this.backgroundView = backgroundView;
    this.groupChartButton = groupChartButton;
    this.previousButton = previousButton;
    this.selectionDivider = selectionDivider;
    this.nextButton = nextButton;
    this.selectedGroupIndicator = selectedGroupIndicator;
    this.titleText = titleText;
    this.amountText = amountText;
    this.pieChartView = pieChartView;
    this.detailsCard = detailsCard;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and its layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_category_chart, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryChartBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Each break skips the rest of the block and lands at the throw. The block cannot end
    // normally, because it ends in a return.
    missingId: {
      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.groupChartButton;
      View groupChartButton = ViewBindings.findChildViewById(rootView, id);
      if (groupChartButton == null) {
        break missingId;
      }
      id = R.id.previousButton;
      View previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.selectionDivider;
      View selectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectionDivider == null) {
        break missingId;
      }
      id = R.id.nextButton;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.selectedGroupIndicator;
      View selectedGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupIndicator == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than producing a missing-view error.
      id = R.id.pieChartView;
      AnimatedPieView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }
      id = R.id.detailsCard;
      View detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }
      // Last check: the list is required even though it sits below the pie.
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }
      // The root is cast only after all lookups pass, so a root that is not a LinearLayout still
      // throws here.
      return new FragmentCategoryChartBinding((LinearLayout) rootView, monthText, backgroundView, groupChartButton, previousButton, selectionDivider, nextButton, selectedGroupIndicator, titleText, amountText, pieChartView, detailsCard, categoryList);
    }
    // Example: if the layout lacks detailsCard, ten lookups succeed and id equals R.id.detailsCard
    // at the break. The message is then Missing required view with ID: followed by that id's
    // resource name, and categoryList is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

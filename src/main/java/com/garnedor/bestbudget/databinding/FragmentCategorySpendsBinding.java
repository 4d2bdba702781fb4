/*
 * Builds the binding for fragment_category_spends: inflate produces the tree, bind checks fifteen
 * required children in declaration order, and the private constructor stores them. Widget types
 * are written fully qualified, so the imports name only the inflater, view group, annotation and
 * binding classes. The binding keeps references to both the contentLayout block and the
 * noDataLayout block; which one is visible is left to the code that uses it.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_category_spends: spending per category of one group, with the previous and next group. */
public final class FragmentCategorySpendsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.ImageView currentImage;

  @NonNull
  public final android.widget.ImageView previousImage;

  @NonNull
  public final android.widget.ImageView nextImage;

  /**
   * A plain View, unlike the five ImageView icons, so the layout may use any view class for it.
   */
  @NonNull
  public final android.view.View menuIcon;

  @NonNull
  public final android.widget.ImageView filterIcon;

  @NonNull
  public final android.widget.TextView groupNameText;

  @NonNull
  public final android.widget.TextView timeFrameText;

  @NonNull
  public final android.widget.TextView averageSpentText;

  @NonNull
  public final android.widget.TextView totalSpentText;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryList;

  /**
   * Required like the others, so the layout must contain it even when data is present.
   */
  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final android.widget.TextView noDataText;

  /**
   * Plain assignment of fifteen views already checked by bind; the constructor is private, so only
   * bind creates instances.
   */
  private FragmentCategorySpendsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backIcon, @NonNull android.widget.ImageView currentImage, @NonNull android.widget.ImageView previousImage, @NonNull android.widget.ImageView nextImage, @NonNull android.view.View menuIcon, @NonNull android.widget.ImageView filterIcon, @NonNull android.widget.TextView groupNameText, @NonNull android.widget.TextView timeFrameText, @NonNull android.widget.TextView averageSpentText, @NonNull android.widget.TextView totalSpentText, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView, @NonNull androidx.recyclerview.widget.RecyclerView categoryList, @NonNull android.widget.LinearLayout noDataLayout, @NonNull android.widget.TextView noDataText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.currentImage = currentImage;
    this.previousImage = previousImage;
    this.nextImage = nextImage;
    this.menuIcon = menuIcon;
    this.filterIcon = filterIcon;
    this.groupNameText = groupNameText;
    this.timeFrameText = timeFrameText;
    this.averageSpentText = averageSpentText;
    this.totalSpentText = totalSpentText;
    this.contentLayout = contentLayout;
    this.pieChartView = pieChartView;
    this.categoryList = categoryList;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySpendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySpendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the decision to add the view in the check below.
    View root = inflater.inflate(R.layout.fragment_category_spends, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySpendsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read only after a break.
    int id;
    missingId: {
      // First check: a root that lacks backIcon fails here, and no other id is tried.
      id = R.id.backIcon;
      android.widget.ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.currentImage;
      android.widget.ImageView currentImage = ViewBindings.findChildViewById(rootView, id);
      if (currentImage == null) {
        break missingId;
      }
      id = R.id.previousImage;
      android.widget.ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }
      id = R.id.nextImage;
      android.widget.ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }
      // Looked up as a plain View, so no type cast can fail for this id.
      id = R.id.menuIcon;
      android.view.View menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }
      id = R.id.filterIcon;
      android.widget.ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }
      id = R.id.groupNameText;
      android.widget.TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.timeFrameText;
      android.widget.TextView timeFrameText = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameText == null) {
        break missingId;
      }
      id = R.id.averageSpentText;
      android.widget.TextView averageSpentText = ViewBindings.findChildViewById(rootView, id);
      if (averageSpentText == null) {
        break missingId;
      }
      id = R.id.totalSpentText;
      android.widget.TextView totalSpentText = ViewBindings.findChildViewById(rootView, id);
      if (totalSpentText == null) {
        break missingId;
      }
      // contentLayout must be a LinearLayout; another class under this id fails with
      // ClassCastException at the assignment.
      id = R.id.contentLayout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The view under this id must be an AnimatedPieView; a different class fails with
      // ClassCastException at this assignment.
      id = R.id.pieChartView;
      com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }
      id = R.id.categoryList;
      androidx.recyclerview.widget.RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }
      // The no-data views are checked last, so their absence is reported only after every content
      // view passes.
      id = R.id.noDataLayout;
      android.widget.LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      id = R.id.noDataText;
      android.widget.TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }
      // The root itself is not looked up; it must be a LinearLayout or this cast throws.
      return new FragmentCategorySpendsBinding((android.widget.LinearLayout) rootView, backIcon, currentImage, previousImage, nextImage, menuIcon, filterIcon, groupNameText, timeFrameText, averageSpentText, totalSpentText, contentLayout, pieChartView, categoryList, noDataLayout, noDataText);
    }
    // Example: with only noDataText missing, fourteen lookups succeed and the message names
    // noDataText's resource name. With both noDataLayout and noDataText missing, only noDataLayout
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

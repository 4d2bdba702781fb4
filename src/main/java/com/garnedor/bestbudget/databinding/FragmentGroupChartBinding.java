/*
 * Binds fragment_group_chart's month, title and amount labels, two layouts typed only as View, the
 * AnimatedPieView chart and the RecyclerView list. bind checks the seven children in declaration
 * order inside a labelled block. It breaks out at the first absent child so the code after the
 * block can name it in a NullPointerException; otherwise the private constructor stores them. Both
 * inflate overloads end in bind.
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

/** View binding for fragment_group_chart: the allocation pie by category group with its legend list, or the empty prompt. */
public final class FragmentGroupChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  /**
   * emptyLayout and contentLayout are plain View, so any view class with these ids passes bind.
   * Callers get only View methods, such as setVisibility.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final AnimatedPieView pieChartView;

  @NonNull
  public final RecyclerView categoryList;

  private FragmentGroupChartBinding(@NonNull LinearLayout rootView, @NonNull TextView monthText, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull View emptyLayout, @NonNull View contentLayout, @NonNull AnimatedPieView pieChartView, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.monthText = monthText;
    this.titleText = titleText;
    this.amountText = amountText;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.pieChartView = pieChartView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own root. It is added to parent
    // only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it first, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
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
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.pieChartView;
      AnimatedPieView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }
      // All seven locals are non-null here. The cast requires the root of fragment_group_chart to
      // be a LinearLayout.
      return new FragmentGroupChartBinding((LinearLayout) rootView, monthText, titleText, amountText, emptyLayout, contentLayout, pieChartView, categoryList);
    }
    // Example: with no pieChartView in the layout, monthText through contentLayout are found and
    // id becomes R.id.pieChartView. The break lands here, and that id's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

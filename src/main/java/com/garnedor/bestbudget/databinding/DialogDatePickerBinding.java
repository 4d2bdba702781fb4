/*
 * Inflates dialog_date_picker and holds its previous and next arrows, the year label and the
 * RecyclerView. Each is looked up once in the constructor through FragmentBudgetBinding's find and
 * kept in a final field, so callers attach listeners and an adapter straight onto them.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for dialog_date_picker: the year with its previous/next arrows over a grid of months. */
public final class DialogDatePickerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView btnPrevious;
  public final TextView yearText;
  public final ImageView btnNext;
  public final RecyclerView recyclerView;

  private DialogDatePickerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btnPrevious = find(rootView, R.id.btnPrevious);
    yearText = find(rootView, R.id.yearText);
    btnNext = find(rootView, R.id.btnNext);
    recyclerView = find(rootView, R.id.recyclerView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the caller attaches the returned root itself. A root that is not a
   * LinearLayout fails the cast.
   */
  public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
    return new DialogDatePickerBinding((LinearLayout) inflater.inflate(R.layout.dialog_date_picker, null, false));
  }
}

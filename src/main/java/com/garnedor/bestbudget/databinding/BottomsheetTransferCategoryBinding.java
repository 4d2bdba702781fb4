/*
 * Binds bottomsheet_transfer_category by inflating it without a parent and resolving each child
 * through find, imported from FragmentBudgetBinding. The four views passed to the constructor are
 * final. tvDismiss, btDoTransfer and the two transfer text fields are plain public fields that
 * inflate assigns after construction.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/**
 * View binding for the transfer category bottom sheet: the close icon and the list of groups the
 * category can move to. Every view is final and set only by the constructor.
 */
public final class BottomsheetTransferCategoryBinding implements ViewBinding {
  public final ConstraintLayout constraintLayout;

  public final AppCompatImageView icon;

  public final AppCompatButton saveTransfer;

  public final RecyclerView recyclerView;

  /** The Compose category manager's transfer sheet (CategoryGroupManagerFragment.switchGroupBottomSheet); gone in the layout. */
  public TextView tvDismiss;

  /**
   * Like tvDismiss, this field and the two after it are not final, so any code holding the binding
   * can reassign them.
   */
  public Button btDoTransfer;

  public AutoCompleteTextView etTransferFrom;

  public AutoCompleteTextView etTransferTo;

  public BottomsheetTransferCategoryBinding(ConstraintLayout constraintLayout,
      AppCompatImageView icon, AppCompatButton saveTransfer, RecyclerView recyclerView) {
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.saveTransfer = saveTransfer;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return constraintLayout;
  }

  public static BottomsheetTransferCategoryBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.bottomsheet_transfer_category, null, false);
    // The root cast assumes a ConstraintLayout root. The three child views for the constructor are
    // resolved before the binding object exists.
    BottomsheetTransferCategoryBinding binding = new BottomsheetTransferCategoryBinding((ConstraintLayout) root, find(root, R.id.icon),
        find(root, R.id.saveTransfer), find(root, R.id.recyclerView));
    // These four lookups run after the constructor because their fields are not constructor
    // parameters. Until inflate assigns them, they are null.
    binding.tvDismiss = find(root, R.id.tvDismiss);
    binding.btDoTransfer = find(root, R.id.btDoTransfer);
    binding.etTransferFrom = find(root, R.id.etTransferFrom);
    binding.etTransferTo = find(root, R.id.etTransferTo);
    return binding;
  }
}

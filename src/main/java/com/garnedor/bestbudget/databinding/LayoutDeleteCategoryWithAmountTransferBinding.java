/*
 * Inflates the delete-with-transfer layout and keeps direct references to its root
 * ConstraintLayout and six child views. The only entry point is inflate, which inflates the layout
 * with no parent and hands the root to the private constructor. The constructor resolves each
 * child through the shared find helper from FragmentBudgetBinding. getRoot returns the same root
 * the children were found in, so the caller attaches it.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/**
 * View binding for the delete-with-transfer sheet: the title, the row that opens the category
 * picker (amountRow, showing the picked category in amountText) and the confirm button.
 */
public final class LayoutDeleteCategoryWithAmountTransferBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button confirmButton;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView clearIcon;
    public final AppCompatTextView amountText;
    public final RelativeLayout amountRow;
    public final AppCompatTextView titleText;

    /**
     * Each child is fetched from rootView once, and because the fields are final the references
     * stay fixed for the binding's life.
     */
    private LayoutDeleteCategoryWithAmountTransferBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        confirmButton = find(rootView, R.id.confirmButton);
        backIcon = find(rootView, R.id.backIcon);
        clearIcon = find(rootView, R.id.clearIcon);
        amountText = find(rootView, R.id.amountText);
        amountRow = find(rootView, R.id.amountRow);
        titleText = find(rootView, R.id.titleText);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutDeleteCategoryWithAmountTransferBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, no parent layout params are applied to the
        // root. The cast requires the layout's root to be a ConstraintLayout.
        return new LayoutDeleteCategoryWithAmountTransferBinding(
            (ConstraintLayout) layoutInflater.inflate(R.layout.layout_delete_category_with_amount_transfer, null, false));
    }
}

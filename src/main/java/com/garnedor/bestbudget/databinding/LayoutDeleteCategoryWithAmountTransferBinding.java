package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the delete-category-with-transfer layout. Every field is set once in the constructor
 * and is non-null when the binding comes from inflate.
 */
public final class LayoutDeleteCategoryWithAmountTransferBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button buttonConfirm;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView imageClear;
    public final AppCompatTextView textAccountName;
    public final RelativeLayout container;
    public final AppCompatTextView textTitle;

    public LayoutDeleteCategoryWithAmountTransferBinding(ConstraintLayout constraintLayout, Button button, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.buttonConfirm = button;
        this.imageBack = appCompatImageView;
        this.imageClear = appCompatImageView2;
        this.textAccountName = appCompatTextView;
        this.container = relativeLayout;
        this.textTitle = appCompatTextView2;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached. The
     * caller must add it to a hierarchy.
     */
    public static LayoutDeleteCategoryWithAmountTransferBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(2131558556, null, false);
        // id is updated before each check so the exception below names the first view that came
        // back null. Checking stops at that first miss.
        int id = 2131362093;
        Button button = (Button) ViewBindings.a(2131362093, view);
        if (button != null) {
            id = 2131362517;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.a(2131362517, view);
            if (appCompatImageView != null) {
                id = 2131362520;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.a(2131362520, view);
                if (appCompatImageView2 != null) {
                    id = 2131362641;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.a(2131362641, view);
                    if (appCompatTextView != null) {
                        id = 2131363012;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.a(2131363012, view);
                        if (relativeLayout != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = 2131363167;
                            // Required view that is not kept as a field.
                            if ((RelativeLayout) ViewBindings.a(2131363167, view) != null) {
                                id = 2131363219;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.a(2131363219, view);
                                if (appCompatTextView2 != null) {
                                    return new LayoutDeleteCategoryWithAmountTransferBinding(constraintLayout, button, appCompatImageView, appCompatImageView2, appCompatTextView, relativeLayout, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one required view is null. It is reported by resource name as a
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Implements ViewBinding with no fields at all; getRoot returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCategoryBudgetBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

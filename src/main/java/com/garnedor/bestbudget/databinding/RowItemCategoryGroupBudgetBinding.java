/*
 * Implements ViewBinding without fields or views; getRoot just returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCategoryGroupBudgetBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

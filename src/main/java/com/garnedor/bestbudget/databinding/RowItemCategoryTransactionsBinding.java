/*
 * Implements ViewBinding with no views held; getRoot always returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCategoryTransactionsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

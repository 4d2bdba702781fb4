package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud;

import android.view.View;

public final class GroupToggleLongClickListener implements View.OnLongClickListener {
    // Identifies which view the listener was attached to; every kind toggles the same way
    public final int kind;
    public final AdapterCrudCategoryGroup adapter;

    public GroupToggleLongClickListener(AdapterCrudCategoryGroup adapter, int kind) {
        this.kind=kind;
        this.adapter=adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Flips expansion for the whole adapter; the full refresh rebinds every row to match.
        adapter.expanded = !adapter.expanded;
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

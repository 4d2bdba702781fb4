/*
 * Long-click handler that flips the adapter's groupVisible flag and asks the adapter to redraw
 * every row.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import android.view.View;

public final class GroupVisibilityToggleListener implements View.OnLongClickListener {
    public final int listenerId;
    public final AdapterManageCategoryGroup adapter;

    public GroupVisibilityToggleListener(AdapterManageCategoryGroup adapterManageCategoryGroup, int listenerId) {
        this.listenerId = listenerId;
        this.adapter = adapterManageCategoryGroup;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every listenerId, unknown ones included, takes the same path: toggle the flag, refresh
        // the whole adapter, and return true so the long press is consumed and no click follows.
        switch (this.listenerId) {
            case 0:
                // XOR with true inverts the flag, so false becomes true and true becomes false.
                this.adapter.groupVisible ^= true;
                this.adapter.notifyDataSetChanged();
                return true;
            case 1:
                this.adapter.groupVisible ^= true;
                this.adapter.notifyDataSetChanged();
                return true;
            default:
                this.adapter.groupVisible ^= true;
                this.adapter.notifyDataSetChanged();
                return true;
        }
    }
}

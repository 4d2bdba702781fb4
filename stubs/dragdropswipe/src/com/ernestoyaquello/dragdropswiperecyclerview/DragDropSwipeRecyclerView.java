package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * STAND-IN for DragDropSwipeRecyclerView (com.ernestoyaquello.dragdropswiperecyclerview, which the registry
 * doesn't serve): a vertical list whose rows come from the layout named by its item_layout attribute, as in
 * the library; the dragging itself is done by {@link DragDropSwipeAdapter}.
 */
public class DragDropSwipeRecyclerView extends RecyclerView {
    private int itemLayoutId;

    public DragDropSwipeRecyclerView(Context context) {
        this(context, null);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) itemLayoutId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "item_layout", 0);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }
}

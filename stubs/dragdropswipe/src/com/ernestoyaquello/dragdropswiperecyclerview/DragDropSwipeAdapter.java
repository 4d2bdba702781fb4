/*
 * Holds its own list of items and binds each row through the subclass's hooks. For a row that
 * canBeDragged allows, it puts a touch listener on the named handle view, or on the whole row when
 * none is named, so reordering rewrites that list in place. No row is ever swiped here and
 * onSwipeAnimationFinished is never called, unlike the library, whose rows can be swiped away when
 * canBeSwiped allows.
 */
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the library's adapter (see {@link DragDropSwipeRecyclerView}). It keeps its own copy of the
 * items. A row whose item can be dragged is moved by a touch on the view the subclass names: pressing it
 * starts the drag (onDragStarted), moving over another row moves the item there, and lifting ends it
 * (onDragFinished).
 */
public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder> extends RecyclerView.Adapter<U> {
    private final List<T> items;
    private RecyclerView recyclerView;

    public DragDropSwipeAdapter(List<? extends T> dataSet) {
        this.items = new ArrayList<>(dataSet);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The items in their current order. */
    public List<T> getDataSet() {
        return items;
    }

    protected abstract U getViewHolder(View itemView);

    protected abstract void onBindViewHolder(T item, U viewHolder, int position);

    protected View getViewToTouchToStartDraggingItem(T item, U viewHolder) {
        return null;
    }

    protected View getViewToTouchToStartDraggingItem(T item, U viewHolder, int position) {
        return getViewToTouchToStartDraggingItem(item, viewHolder);
    }

    protected boolean canBeDragged(T item, U viewHolder) {
        return true;
    }

    protected boolean canBeDragged(T item, U viewHolder, int position) {
        return canBeDragged(item, viewHolder);
    }

    protected boolean canBeSwiped(T item, U viewHolder) {
        return false;
    }

    protected boolean canBeSwiped(T item, U viewHolder, int position) {
        return canBeSwiped(item, viewHolder);
    }

    protected void onDragStarted(T item, U viewHolder) {}

    protected void onDragFinished(T item, U viewHolder) {}

    protected void onSwipeAnimationFinished(U viewHolder) {}

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public U onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = ((DragDropSwipeRecyclerView) parent).getItemLayoutId();
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(U holder, int position) {
        T item = items.get(position);
        onBindViewHolder(item, holder, position);
        View handle = getViewToTouchToStartDraggingItem(item, holder, position);
        if (handle == null) handle = holder.itemView;
        handle.setOnTouchListener(canBeDragged(item, holder, position) ? (v, event) -> drag(holder, event) : null);
    }

    /** Moves the held row to the row under the finger (screen coordinates). */
    @SuppressWarnings("unchecked")
    private boolean drag(U holder, MotionEvent event) {
        int from = holder.getBindingAdapterPosition();
        if (from == RecyclerView.NO_POSITION) return false;
        T item = items.get(from);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> onDragStarted(item, holder);
            case MotionEvent.ACTION_MOVE -> {
                int[] at = new int[2];
                recyclerView.getLocationOnScreen(at);
                View under = recyclerView.findChildViewUnder(event.getRawX() - at[0], event.getRawY() - at[1]);
                int to = under == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(under);
                if (to != RecyclerView.NO_POSITION && to != from) {
                    items.add(to, items.remove(from));
                    notifyItemMoved(from, to);
                }
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onDragFinished(item, holder);
            default -> { }
        }
        return true;
    }
}

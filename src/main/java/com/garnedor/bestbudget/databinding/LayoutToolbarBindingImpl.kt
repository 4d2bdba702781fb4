/*
 * Binds a toolbar layout's views to a title, a navigation callback and two flags, showBackButton
 * and showMenuIcon, and pushes them onto the views when a rebind runs. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object's lock, notifies the property change and
 * requests a rebind. executeBindings then takes and clears the flags in one locked step and
 * updates only the views whose bits are set. Click listeners made in the constructor call back
 * into onItemClick. invalidateAll sets bit 0x800, which is part of every mask, so the first pass
 * writes every view and attaches the listeners.
 */
package com.garnedor.bestbudget.databinding

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.garnedor.bestbudget.generated.callback.OnClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar

class LayoutToolbarBindingImpl : LayoutToolbarBinding, OnClickListener.Listener {
    /**
     * Root ConstraintLayout taken from bindings slot 3; its visibility is the only thing
     * executeBindings writes on it.
     */
    val mboundView0: ConstraintLayout
    val mCallback104: OnClickListener
    val mCallback105: OnClickListener
    val mCallback103: OnClickListener
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x800. The setters use bit 0x20 for showBackButton, 0x40 for showMenuIcon, 0x80 for
     * title and 0x100 for the navigation callback.
     */
    var mDirtyFlags: Long = -1
    /**
     * Fills a 14-slot array from the root's views, using sViewsWithIds to place views found by id
     * at slots 7 to 13, and hands it to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[0] as AppBarLayout?,
        bindings[1] as AppCompatImageView?,
        bindings[4] as AppCompatImageView?,
        bindings[2] as AppCompatImageView?,
        bindings[5] as LinearLayout?,
        bindings[6] as AppCompatTextView?
    ) {
        val toolbar11 = bindings[7] as CollapsingToolbarLayout?
        val linearLayoutCompat15 = bindings[11] as LinearLayoutCompat?
        val relativeLayout10 = bindings[9] as RelativeLayout?
        val editText16 = bindings[10] as AppCompatEditText?
        val textView17 = bindings[8] as MaterialToolbar?
        val textView18 = bindings[12] as AppCompatTextView?
        val textView20 = bindings[13] as AppCompatTextView?
        appBar.tag = null
        backButton.tag = null
        menuButton.tag = null
        searchButton.tag = null
        actionContainer.tag = null
        mboundView0 = bindings[3] as ConstraintLayout
        mboundView0.tag = null
        toolbarTitle.tag = null
        // Links the root view to this binding once the child views' tags have been cleared above.
        setRootTag(root)
        // listeners
        mCallback104 = OnClickListener(this, 3)
        mCallback105 = OnClickListener(this, 2)
        // The number given to each listener is what onItemClick receives: 1 for the back button, 2
        // for search and 3 for menu, matching the wiring in executeBindings.
        mCallback103 = OnClickListener(this, 1)
        // Must run last, after the views and listeners exist, because it schedules a pass that
        // touches all of them.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set
        // from another thread is seen.
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x800 is in every mask tested in executeBindings, so every
            // view is refreshed on the next pass.
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun refresh() {
        // With showMenuIcon true and bit 0x40 set, the next pass picks the alignment "center",
        // which becomes Gravity.CENTER on actionContainer.
        this.showMenuIcon = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun invalidateState() {
        // With showBackButton true and bit 0x20 set, the next pass makes backButton VISIBLE.
        this.showBackButton = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 0x100 appears in no mask in executeBindings; onItemClick reads the stored callback at
     * click time.
     */
    override fun setOnNavigationClick(callback: FragmentCloseAccountBindingImpl.Function0Impl?) {
        this.onNavigationClick = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Bit 0x80 makes the next pass write the title into toolbarTitle through
     * TextViewBindingAdapter.setText, null included.
     */
    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun onItemClick(sourceViewId: Int) {
        // Only the back button's callback is wired to the navigation handler
        if (sourceViewId == 1) {
            // Copies the field once, so a concurrent setOnNavigationClick cannot turn it null
            // between the check and the call.
            val function = onNavigationClick
            if (function != null) {
                function.invoke()
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val showBackButton = this.showBackButton
        val showMenuIcon = this.showMenuIcon
        val title = this.title
        val rootVisibility: Int
        // Example: after invalidateAll the flags are 0x800, so this gives GONE and the root is
        // hidden at the end of the pass.
        if ((dirtyFlags and 0x802L) != 0L) {
            dirtyFlags = dirtyFlags or 0x1000L
            rootVisibility = View.GONE
        } else {
            rootVisibility = View.VISIBLE
        }
        val menuButtonVisibility: Int
        // Bit 0x8 or 0x800 gives GONE for the menu button.
        if ((dirtyFlags and 0x808L) != 0L) {
            dirtyFlags = dirtyFlags or 0x100000L
            menuButtonVisibility = View.GONE
        } else {
            menuButtonVisibility = View.VISIBLE
        }
        var backButtonVisibility = View.VISIBLE
        // Example: bit 0x20 set with showBackButton null or false gives GONE, and true gives
        // VISIBLE. Without 0x20 or 0x800 the button is left as it is.
        if ((dirtyFlags and 0x820L) != 0L) {
            val visible = showBackButton ?: false
            dirtyFlags = dirtyFlags or (if (visible) 0x20000L else 0x10000L)
            backButtonVisibility = if (visible) View.VISIBLE else View.GONE
        }
        var actionAlignment: String? = null
        if ((dirtyFlags and 0x840L) != 0L) {
            // A null showMenuIcon counts as false, which gives "center_vertical".
            val centered = showMenuIcon ?: false
            dirtyFlags = dirtyFlags or (if (centered) 0x80000L else 0x40000L)
            actionAlignment = if (centered) "center" else "center_vertical"
        }
        var searchButtonVisibility = View.GONE
        // Bit 0x200 or 0x800 gives GONE for the search button.
        if ((dirtyFlags and 0xa00L) != 0L) {
            dirtyFlags = dirtyFlags or 0x4000L
        } else {
            searchButtonVisibility = View.VISIBLE
        }
        // Listeners are attached only on a full invalidate, because the three callback objects
        // never change after construction.
        if ((dirtyFlags and 0x800L) != 0L) {
            backButton.setOnClickListener(mCallback103)
            menuButton.setOnClickListener(mCallback104)
            searchButton.setOnClickListener(mCallback105)
        }
        if ((dirtyFlags and 0x820L) != 0L) {
            backButton.visibility = backButtonVisibility
        }
        if ((dirtyFlags and 0x808L) != 0L) {
            menuButton.visibility = menuButtonVisibility
        }
        if ((dirtyFlags and 0xa00L) != 0L) {
            searchButton.visibility = searchButtonVisibility
        }
        if ((dirtyFlags and 0x840L) != 0L) {
            // Maps the alignment name to a LinearLayout gravity
            if (actionAlignment != null) {
                // A name that matches none of the four leaves gravity at 0. The two names produced
                // above map to Gravity.CENTER and Gravity.CENTER_VERTICAL.
                var gravity = 0
                if (actionAlignment.equals("start", ignoreCase = true)) {
                    gravity = Gravity.START
                } else if (actionAlignment.equals("center", ignoreCase = true)) {
                    gravity = Gravity.CENTER
                } else if (actionAlignment.equals("end", ignoreCase = true)) {
                    gravity = Gravity.END
                } else if (actionAlignment.equals("center_vertical", ignoreCase = true)) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                actionContainer.setGravity(gravity)
            }
        }
        if ((dirtyFlags and 0x802L) != 0L) {
            mboundView0.visibility = rootVisibility
        }
        if ((dirtyFlags and 0x880L) != 0L) {
            // Runs for bit 0x80 from setTitle, or for a full invalidate.
            TextViewBindingAdapter.setText(toolbarTitle, title)
        }
    }

    companion object {
        /**
         * Maps view ids to bindings slots 7 to 13. It is shared by every instance and filled once,
         * when the companion loads.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362192, 7)
            sViewsWithIds.put(2131363162, 8)
            sViewsWithIds.put(2131362899, 9)
            sViewsWithIds.put(2131362330, 10)
            sViewsWithIds.put(2131362931, 11)
            sViewsWithIds.put(2131363310, 12)
            sViewsWithIds.put(2131363311, 13)
        }
    }
}

/*
 * Shows the categories being typed for a new group, each row an editable name and an icon. Every
 * keystroke writes the text straight back into the matching NewCategoryItem, so items carries the
 * latest names for whatever reads it later. The view binding is assembled by hand, and the holder
 * keeps its watcher so a rebind can detach it before refilling the field.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.IndexedClickListener
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.RowItemAddNewCategoryInNewGroupBinding
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.CursorToEndFocusListener
import java.util.ArrayList

/**
 * Edits made here change the NewCategoryItem objects inside the list passed in, so the caller sees
 * them through its own reference.
 */
class AdapterNewGroupCategory(
    val items: ArrayList<NewCategoryItem>,
    val callback: CategoryCrudCallback.NewGroupCallback,
) : RecyclerView.Adapter<AdapterNewGroupCategory.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_add_new_category_in_new_group, parent, false)
        // Id of the child view that is checked next; named in the error if it is missing
        var missingId = R.id.removeNewCategoryIcon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.removeNewCategoryIcon)
        if (icon != null) {
            // Example: if removeNewCategoryIcon is found but nameInput is not, missingId has
            // already moved to nameInput, so the thrown message names nameInput.
            missingId = R.id.nameInput
            val nameInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.nameInput)
            if (nameInput != null) {
                // The root view must be a LinearLayoutCompat; any other root type fails this cast
                // with ClassCastException.
                val root = view as LinearLayoutCompat
                val binding = RowItemAddNewCategoryInNewGroupBinding(root, icon, nameInput)
                return ViewHolder(binding)
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = items[position]
        holder.binding.apply {
            // The text is set before this bind's watcher is added, so filling in the stored name
            // does not write the item back. The watcher from an earlier bind is removed first.
            holder.textWatcher?.let { nameInput.removeTextChangedListener(it) }
            nameInput.setText(currentItem.categoryName)

            // Set click listener using icon's `setOnClickListener`
            icon.setOnClickListener(
                IndexedClickListener(
                    this@AdapterNewGroupCategory,
                    position,
                    6
                )
            )


            nameInput.onFocusChangeListener = CursorToEndFocusListener(2)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {

                }

                // position is fixed at the time of this bind, so the text goes to whichever item
                // sits at that index in items when the user types.
                override fun afterTextChanged(p0: Editable?) {
                    val newText = p0.toString()
                    val item = items[position]
                    item.categoryName = newText
                }

            }
            // Stored so the next bind of this holder removes it before calling setText.
            holder.textWatcher = watcher
            nameInput.addTextChangedListener(watcher)
        }
    }

    inner class ViewHolder(
        val binding: RowItemAddNewCategoryInNewGroupBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var textWatcher: TextWatcher? = null
    }
}

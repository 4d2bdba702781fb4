/*
 * Binds a fixed list of StartUpItem entries into startup guide rows for a RecyclerView, one row
 * per list element. Each row shows the step label and content as plain text and a title whose
 * highlighted words are bolded.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.data.model.StartUpItem
import com.garnedor.bestbudget.databinding.RowItemStartupGuideItemsBinding
import com.garnedor.bestbudget.utils.SpannableUtil

/**
 * The list is never replaced or changed here, so the item count stays at its initial size.
 */
class AdapterStartupItem(private val list: List<StartUpItem>) : RecyclerView.Adapter<AdapterStartupItem.ViewHolder>() {


    inner class ViewHolder(val binding: RowItemStartupGuideItemsBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemStartupGuideItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size


    /**
     * highlightedWords is spread into varargs, so each of its strings is passed separately to
     * SpannableUtil.boldWords along with the title; the step label and content are set without
     * styling.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Log.d("SPANNABLE ${item.step}", item.highlightedWords.toString())
        holder.binding.apply {
            titleTxt.text = SpannableUtil.boldWords(
                item.title,
                *item.highlightedWords.toTypedArray()
            )
            stepTitleTxt.text = item.step
            stepContent.text = item.content
        }
    }

}

/*
 * RecyclerView adapter over a list given at construction: each row gets a new binding from
 * bindingInflater, and subclasses fill it in bindItem with the item at that position. getItemCount
 * reads the list size on each call.
 */
package com.garnedor.bestbudget.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<VB : ViewBinding, T>(private val bindingInflater: (LayoutInflater) -> VB, private val dataList: List<T>) : RecyclerView.Adapter<BaseAdapter<VB, T>.BaseViewHolder>() {
    abstract fun bindItem(holder: BaseViewHolder, item: T, position:Int)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = bindingInflater.invoke(LayoutInflater.from(parent.context))
        return BaseViewHolder(binding)
    }

    final override fun getItemCount(): Int {
        return dataList.size
    }

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder,dataList[position], position)
    }

    /**
     * Keeps the binding typed as ViewBinding, so bindItem must cast it to VB.
     */
    inner class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}

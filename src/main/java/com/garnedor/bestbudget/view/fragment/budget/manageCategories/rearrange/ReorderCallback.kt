/*
 * Receives rearrange results: a group's ordered category ids, and group moves.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange

interface ReorderCallback {
    fun saveCategoryOrder(groupId: String?, categoryIds: ArrayList<String>)
    fun onGroupMoved(fromPos: Int?, toPos: Int?)
}

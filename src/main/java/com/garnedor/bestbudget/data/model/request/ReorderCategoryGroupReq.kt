package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup

class ReorderCategoryGroupReq private constructor(private val data: ArrayList<Map<String, List<String>>>) {

    /**
     * Change the position of a group in the ordered list.
     *
     * @param originalIndex The current index of the group.
     * @param newIndex The desired index for the group.
     */
    fun changePositionOfGroup(originalIndex: Int, newIndex: Int) {
        // Out-of-range indices leave the order unchanged. newIndex counts after removal: with four
        // groups, moving 0 to 3 places the group last.
        if (originalIndex in data.indices && newIndex in data.indices) {
            val group = data.removeAt(originalIndex)
            data.add(newIndex, group)
        }
    }

    /**
     * Get the ordered list of groups with their categories.
     *
     * @return ArrayList of Maps where key is categoryGroupId and value is List of categoryIds.
     */
    fun getOrderedListMap(): java.util.ArrayList<Map<String, List<String>>> = data

    /**
     * Inserts a new key-value pair if the key does not exist, or updates the value if it exists.
     *
     * @param key The key to insert or update.
     * @param values The value to associate with the key.
     * @return The updated data structure.
     */
    fun insertOrUpdate(key: String, values: ArrayList<String>): java.util.ArrayList<Map<String, List<String>>> {
        // Each map holds one entry. A matching key is replaced in place and keeps its position; a
        // new key is appended at the end.
        val existingEntry = data.firstOrNull { it.containsKey(key) }
        if (existingEntry != null) {
            val index = data.indexOf(existingEntry)
            data[index] = mapOf(key to values)
        } else {
            data.add(mapOf(key to values))
        }
        return data
    }

    override fun toString(): String = data.toString()

    companion object {
        /**
         * Create an instance from List<CategoryGroup>.
         * Each group becomes a map with categoryGroupId as key and list of categoryIds as value.
         */
        fun mapFromCategoryGroup(categoryGroups: List<CategoryGroup>): ReorderCategoryGroupReq =
            ReorderCategoryGroupReq(arrayListOf<Map<String, List<String>>>().apply {
                categoryGroups.forEach { categoryGroup ->
                    val groupId = categoryGroup.categoryGroupId.orEmpty()
                    val categoryIds = categoryGroup.categories.mapNotNull { it.categoryId }
                    add(mapOf(groupId to categoryIds))
                }
            })
    }
}

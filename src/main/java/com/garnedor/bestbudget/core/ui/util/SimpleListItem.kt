/*
 * Contract for a labelled, checkable list entry identified by a string id.
 */
package com.garnedor.bestbudget.core.ui.util

interface SimpleListItem {
    val label: String
    val isChecked:Boolean
    val itemId:String
}

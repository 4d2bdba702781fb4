/*
 * Contract for a titled group holding a list of SimpleListItem children.
 */
package com.garnedor.bestbudget.core.ui.util

interface SimpleListItemParent{
    val title:String
    val children:List<SimpleListItem>

}

/*
 * Declares a sealed filter hierarchy; Status is a subtype without state.
 */
package com.garnedor.bestbudget.utils.filter

sealed class FilterUtils {
    class Status : FilterUtils()
}

/*
 * Defines the fixed filter choices for the reports screen, each a parcelable singleton carrying
 * its display text and drawable icon. It also builds preset lists that pick which choices a given
 * report kind offers.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models

import android.os.Parcelable
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.BestBudgetFilter
import kotlinx.parcelize.Parcelize

sealed class FilterOptionReports(override val text: String, override val icon: Int) :
    Parcelable, BestBudgetFilter {

    @Parcelize
    data object Accounts :
        FilterOptionReports("Accounts", R.drawable.wallet) {
        override fun toString(): String = "Accounts"
    }

    @Parcelize
    data object Categories :
        FilterOptionReports("Categories", R.drawable.category) {
        override fun toString(): String = "Categories"
    }

    @Parcelize
    data object CatGroup :
        FilterOptionReports("Cat. Group", R.drawable.category) {
        /**
         * toString returns a key that differs from the display text, as it also does for Date.
         */
        override fun toString(): String = "CatGroup"
    }

    @Parcelize
    data object Date :
        FilterOptionReports("Time Frame", R.drawable.date) {
        override fun toString(): String = "Date"
    }



    /**
     * Each preset is built once on first access, and insertion order is kept; the category and
     * group presets differ only in their middle entry.
     */
    companion object {
        val categoryFilterOptions = buildList {
            add(Accounts)
            add(Categories)
            add(Date)
        }

        val catGroupFilterOptions = buildList {
            add(Accounts)
            add(CatGroup)
            add(Date)
        }

        /**
         * Account reports offer only the account filter.
         */
        val accountFilterOptions = buildList {
            add(Accounts)
        }
    }
}

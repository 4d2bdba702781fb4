/*
 * Names three report filter kinds as parcelable singletons, each bound to its own option list from
 * FilterOptionReports.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import android.os.Parcelable
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.FilterOptionReports
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The options list is marked RawValue, so parceling writes it with Parcel.writeValue and fails at
 * runtime on an unsupported element type.
 */
@Parcelize
sealed class ReportFilterType(val options: @RawValue List<*>) : Parcelable {
    @Parcelize
    data object CatGroups : ReportFilterType(FilterOptionReports.catGroupFilterOptions)

    @Parcelize
    data object Categories : ReportFilterType(FilterOptionReports.categoryFilterOptions)

    @Parcelize
    data object NetWorth : ReportFilterType(FilterOptionReports.accountFilterOptions)
}

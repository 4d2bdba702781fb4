package com.garnedor.bestbudget.view.fragment.dashboard

/** The dashboard's pages in pager order, with the title the header pager shows for each. */
enum class DashboardAction(val text: String) {
    ALLOCATIONS("Allocations"),
    SUMMARY("Summary"),
    TOP_CHARTS("Top Charts"),
    UP_COMING("Upcoming")
}

/*
 * A Runnable holding a dashboard fragment whose run does nothing.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

class DashboardNullCheckRunnable(
    private val fragment: DashboardFragment
) : Runnable {
    override fun run() {
        // Nothing to do
    }
}

/*
 * Sets the bottom navigation's visibility on MainActivity's binding each time the navigation
 * destination changes. It is visible on the accounts, budget, dashboard and more screens and gone
 * everywhere else. The vpFragment branch and the numeric-id branch give the same GONE result as
 * the else branch.
 */
package com.garnedor.bestbudget.view.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.garnedor.bestbudget.R

class NavigationVisibilityListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.accountsFragment,
            R.id.budgetFragment,
            R.id.dashboardFragment,
            R.id.moreFragment -> {
                // The keyboard listener in MainActivityListeners can later hide or show it again
                // on its own list of destinations.
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
            }

            2131362781 -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }

            R.id.vpFragment -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }

            else -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }
        }
    }
}

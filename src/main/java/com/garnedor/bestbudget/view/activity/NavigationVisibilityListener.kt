package com.garnedor.bestbudget.view.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationVisibilityListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only these four destinations show the navigation. Every other destination, including the
        // two listed separately, hides it.
        when (destination.id) {
            2131361857,
            2131362101,
            2131362240,
            2131362653 -> {
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
            }

            2131362781 -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }

            2131363176 -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }

            else -> {
                activity.binding.bottomNavigationView.visibility = View.GONE
            }
        }
    }
}

/*
 * Gives the navigation action from the guide video screen to the choose-user screen, as directions
 * that carry no arguments.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garnedor.bestbudget.R

class GuideVideoFragmentDirections private constructor() {
    companion object {
        fun actionGuideVideoFragmentToChooseUserFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_guideVideoFragment_to_chooseUserFragment)
    }
}

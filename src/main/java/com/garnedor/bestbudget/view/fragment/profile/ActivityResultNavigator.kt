/*
 * Turns an activity result into navigation: when the returned activity reports RESULT_OK, the
 * settings fragment's nav controller moves to the subscription screen; any other result code,
 * including cancellation, leaves navigation unchanged.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class ActivityResultNavigator(
    private val fragment: SettingsFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.findNavController()
                .navigate(R.id.action_settingsFragment_to_subscriptionFragment)
        }
    }
}

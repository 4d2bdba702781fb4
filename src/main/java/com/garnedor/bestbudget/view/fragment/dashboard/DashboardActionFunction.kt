/*
 * Performs one of three dashboard actions picked by type: 0 starts logout in a background
 * coroutine with a type-2 instance as its follow-up, 1 builds the support bottom sheet, and any
 * other value opens the login screen.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.databinding.BottomsheetSupportBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardActionFunction(private val fragment: DashboardFragment, private val type: Int) : Function0<Any?> {

    override fun invoke() = when(type) {
        0 -> {
            fragment.viewModel.run {
                viewModelScope.launch(Dispatchers.IO) {
                    logoutUser(DashboardActionFunction(fragment, 2))
                }
            }
            // Makes this branch yield Unit instead of the Job that launch returns.
            Unit
        }
        1 -> BottomSheet.create(fragment.attachedContext, true, BottomsheetSupportBinding::inflate)
        else -> {
            val intent = Intent(fragment.requireActivity(), LoginActivity::class.java)
            // CLEAR_TOP closes any activities above an existing login instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }
    }
}

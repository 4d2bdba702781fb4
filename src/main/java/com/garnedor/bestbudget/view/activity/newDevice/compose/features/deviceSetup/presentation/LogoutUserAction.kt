/*
 * Logs the user out as a no-argument callback: it runs the view model's logout use case on an IO
 * coroutine in that view model's scope, then invokes a PreferencesProvider on the main thread.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.di.datastore.PreferencesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutUserAction(
    private val viewModel: DeviceSetupViewModel,
    private val context: Context
): Function0<Unit> {
        override fun invoke() {
        val dataStoreCleaner = PreferencesProvider(context, 2)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.logoutUserUseCase.invoke()
            // Because both steps share one coroutine, this runs only after the logout call
            // returns.
            withContext(Dispatchers.Main) {
                dataStoreCleaner.invoke()
            }
        }
    }
}

package com.garnedor.bestbudget.view.activity.guide.startupGuide

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.StartUpItem
import com.garnedor.bestbudget.data.repository.externalLinksRepository.ExternalLinksRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Serves the first-time tour: the startup guide steps, the guide video link and the subscription
 * signal that sends the tour to the subscription screen.
 */
@HiltViewModel
class StartUpViewModel @Inject constructor(
    private val externalLinksRepository: ExternalLinksRepository
) : BaseViewModel() {

    val exceptionFlow = SubscriptionExceptionFlow.exceptionTrigger

    /** The guide video's link from the backend; null when the request fails. */
    val youtubeLink: Flow<String?>
        get() = externalLinksRepository.getYoutubeLink().map { (it as? ApiState.Success)?.data }

    fun loadStartupItems(): List<StartUpItem> = listOf(
        StartUpItem("Create your budget", "Step 1", "Name your budget and pick its currency.", listOf("budget")),
        StartUpItem("Add your accounts", "Step 2", "Add the accounts your money sits in, with their balances.", listOf("accounts")),
        StartUpItem("Give every dollar a job", "Step 3", "Assign your available money to categories.", listOf("job")),
        StartUpItem("Track your spending", "Step 4", "Record expenses, income and transfers as they happen.", listOf("spending")),
    )
}

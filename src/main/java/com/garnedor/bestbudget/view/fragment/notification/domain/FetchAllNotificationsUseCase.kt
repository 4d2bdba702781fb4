/*
 * Streams the global notifications, each given the name of its budget as looked up in the budget
 * repository. Every emitted list is remapped in full, so the budget lookups run again on each
 * emission.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain

import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchAllNotificationsUseCase(
    private val notificationRepo: NotificationRepository,
    private val budgetRepository: BudgetRepository
) {

    operator fun invoke(): Flow<List<NotificationModel>> =
        notificationRepo.getGlobalNotifications()
            .map { notifications ->
                notifications.map { notification ->
                    // Only notifications tied to a real budget get its name looked up
                    val name = notification.budgetId
                        ?.takeIf { it.isNotEmpty() && it != "-1" }
                        ?.let { budgetRepository.getBudgetById(it)?.budgetName }
                        .orEmpty()
                    // copy changes only budgetName and keeps every other field of the
                    // notification.
                    notification.copy(budgetName = name)
                }
            }
}

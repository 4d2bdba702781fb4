/*
 * Keeps a CliqueRepository as a public property; the class itself declares no methods.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases

import com.garnedor.bestbudget.data.repository.cliqueRepository.CliqueRepository

class LeaveGroupUseCase(
    val repository: CliqueRepository,
) {
}

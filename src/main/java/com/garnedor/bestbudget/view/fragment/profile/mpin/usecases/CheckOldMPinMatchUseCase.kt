/*
 * Declares a use case class that holds only an MpinRepository and has no members of its own.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin.usecases

import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository

class CheckOldMPinMatchUseCase(private val mPinRepository: MpinRepository)

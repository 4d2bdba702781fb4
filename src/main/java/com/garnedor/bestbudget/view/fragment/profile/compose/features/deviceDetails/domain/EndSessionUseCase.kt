package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import kotlinx.coroutines.flow.transform

/*
* Re-emits the repository result: a success as a success, an error as an error.
* */
class EndSessionUseCase(private val repository: ProfileRepository) {
    /**
     * A null email is looked up as an empty string.
     */
    suspend operator fun invoke(email: String?) =
        repository.endSession(email ?: "").transform {
            // Only Success and Error are passed on; any other ApiState is dropped, so collectors
            // see nothing for it.
            if (it is ApiState.Success)
                emit(ApiState.Success(it.data))
            if (it is ApiState.Error)
                emit(it)
        }
}

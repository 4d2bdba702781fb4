/*
 * Declares the contract for fetching a YouTube link as a Flow of ApiState values.
 */
package com.garnedor.bestbudget.data.repository.externalLinksRepository

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.Flow

interface ExternalLinksRepository {
    fun getYoutubeLink(): Flow<ApiState<String>>
}

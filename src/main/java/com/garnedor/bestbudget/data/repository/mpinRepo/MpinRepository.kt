/*
 * Declares a contract for storing and reading the current user's PIN with its IV and a
 * fingerprint-auth flag, through blocking, suspending and Flow calls.
 */
package com.garnedor.bestbudget.data.repository.mpinRepo

import kotlinx.coroutines.flow.Flow

interface MpinRepository {
    fun isMpinAuthEnabled(): Boolean
    suspend fun saveMpin(mPin: String, iv:String)
    @Throws(InterruptedException::class)
    fun getIv(): String?
    fun getMpin():String?
    fun fingerPrintFlow(): Flow<Boolean>
    suspend fun saveFingerprint(mPin: String, iv: String)
    fun isFingerprintAuthEnabled(): Boolean
    suspend fun toggleFingerprintAuth(enabled: Boolean)
}

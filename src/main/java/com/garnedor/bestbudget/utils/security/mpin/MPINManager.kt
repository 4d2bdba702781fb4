/*
 * Declares checking an entered MPIN and storing a new one.
 */
package com.garnedor.bestbudget.utils.security.mpin

interface MPINManager {
    fun verifyMpin(
        inputMPIN: String
    ): Boolean

    suspend fun changeMpin(mpin: String)
    suspend fun saveMpin(mpin: String)

}

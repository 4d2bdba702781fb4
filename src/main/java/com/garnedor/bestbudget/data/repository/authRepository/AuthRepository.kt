package com.garnedor.bestbudget.data.repository.authRepository

import com.garnedor.bestbudget.data.model.request.LoginReq
import kotlinx.coroutines.flow.Flow

/**
 * Most calls return a Flow of untyped results, so collectors must check what each emission is;
 * fetchUserToken suspends and returns one value.
 */
interface AuthRepository {
    fun login(request: LoginReq): Flow<Any?>
    fun register(email: String, password: String): Flow<Any?>

    suspend fun fetchUserToken(authCode: String): Any?

    fun getUserProfile(userId: String): Flow<Any?>

    fun checkEmailAvailability(email: String, emailDomain: Boolean): Flow<Any?>

    fun changePassword(oldPassword: String, newPassword: String): Flow<Any?>

    fun syncUserData(userId: String, makeBackup: Boolean, getBackup: Boolean,updateBackup: Boolean): Flow<Any?>

}

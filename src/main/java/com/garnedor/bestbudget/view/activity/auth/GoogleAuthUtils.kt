/*
 * Obtains a Google ID token through the Android Credential Manager and reports the outcome as an
 * Arrow Either instead of throwing. doGoogleSignIn builds its request from the option made by
 * buildSignInOption, which pairs the server client ID from BuildConfig with a newly hashed nonce,
 * so every call carries a new nonce.
 */
package com.garnedor.bestbudget.view.activity.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.garnedor.bestbudget.BuildConfig
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleAuthUtils {

    /**
     * Runs on Dispatchers.IO and yields Right holding the ID token string on success, or Left
     * holding the caught exception otherwise.
     */
    suspend fun doGoogleSignIn(context: Context): Either<Exception, String> = withContext(Dispatchers.IO) {
        try {
            val credentialManager = CredentialManager.create(context)
            val signInWithGoogleOption = buildSignInOption()
            val request: GetCredentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(signInWithGoogleOption)
                .build()

            val result = credentialManager.getCredential(
                request = request,
                context = context
            )
            val credential = result.credential

            // If the returned credential's data cannot be read as a Google ID token, the resulting
            // exception lands in the generic catch below and becomes Left.
            val tokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
            val googleIdToken = tokenCredential.idToken
            return@withContext googleIdToken.right()
        } catch (e: NoCredentialException) {
            e.printStackTrace()
            e.left()
        } catch (e: GetCredentialException) {
            e.printStackTrace()
            e.left()
        } catch (e: Exception) {
            e.printStackTrace()
            e.left()
        }
    }


    private fun buildSignInOption(): GetSignInWithGoogleOption {
        // Nonce is the hex-encoded SHA-256 digest of a random UUID
        val rawNonce = UUID.randomUUID().toString()
        val bytes = rawNonce.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each of the 32 SHA-256 digest bytes becomes two lowercase hex digits, giving a
        // 64-character string; for example, a byte of -1 formats as "ff".
        val hashedNonce = digest.joinToString("") {
            "%02x".format(it)
        }

        val serverClientId = BuildConfig.googleServerClientId

        return GetSignInWithGoogleOption.Builder(serverClientId)
            .setNonce(hashedNonce)
            .build()
    }
}

/*
 * Keeps the MPIN encrypted with an AES/CBC/PKCS7 key held in the Android Keystore, using the
 * profile repository's email as the key alias. Saving or changing generates a key under that
 * alias, encrypts the MPIN with a fresh IV, and hands the Base64 ciphertext and IV to the MPIN
 * repository. Verifying loads the key by the same alias, decrypts the stored ciphertext with the
 * stored IV and compares the result to the input. The key and the stored pair must therefore come
 * from the same save.
 */
package com.garnedor.bestbudget.utils.security.mpin

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.view.fragment.profile.mpin.MPinException

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.inject.Singleton

@Singleton
class MPINManagerImpl(
    private val mpinRepository: MpinRepository,
    private val profileRepository: ProfileRepository
) : MPINManager {

    override fun verifyMpin(
        inputMPIN: String
    ): Boolean {
        // Any failure is logged and ends in false rather than being thrown. This covers no entry
        // under the alias, which fails the cast, and a decrypt error.
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android Keystore must be loaded with null before its entries can be read.
            keyStore.load(null)
            val secretKey =
                (keyStore.getEntry(profileRepository.getEmail() ?: "", null) as KeyStore.SecretKeyEntry).secretKey

            // If no MPIN or IV has been stored yet, nothing can match.
            val encryptedFingerprint = mpinRepository.getMpin() ?: return false
            val iv = mpinRepository.getIv() ?: return false

            val encryptedData = Base64.decode(encryptedFingerprint,Base64.DEFAULT)
            val ivData = Base64.decode(iv,Base64.DEFAULT)

            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            cipher.init(Cipher.DECRYPT_MODE,secretKey, IvParameterSpec(ivData))
            val decryptedData = cipher.doFinal(encryptedData)

            // The decrypted bytes are turned back into a string and must equal the input exactly.
            return String(decryptedData) == inputMPIN
        }catch (e:Exception){
            Log.e("BIOMETRIC EXCEPTION",e.toString())
        }
        return false
    }

    override suspend fun changeMpin(mpin:String){
        // Decrypting the current value first rejects a new MPIN equal to the stored one. A stored
        // value that cannot be verified lets the change go on.
        if (verifyMpin(mpin)) throw  MPinException.IdenticalMPinException("New MPIN cannot be same as old MPIN")

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                profileRepository.getEmail()?:"",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
        )

        // A new key is made on every change, so the IV and ciphertext saved below must take the
        // place of the stored ones.
        val secretKey = keyGenerator.generateKey()
        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )

        // No IV is passed, so the cipher makes a random one, which is read back to be stored
        // beside the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val ivData = cipher.iv
        val mpinString = Base64.encodeToString(ivData,Base64.DEFAULT)

        val mpinData = mpin.toByteArray()
        val encryptedMpin = Base64.encodeToString(cipher.doFinal(mpinData),Base64.DEFAULT)
        mpinRepository.saveFingerprint(mPin = encryptedMpin, iv = mpinString)
    }

    /**
     * Follows the same steps as changeMpin but skips the equality check, and stores the result
     * through the repository's saveMpin.
     */
    override suspend fun saveMpin(mpin:String){
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                profileRepository.getEmail()?:"",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
        )

        val secretKey = keyGenerator.generateKey()
        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )

        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val ivData = cipher.iv
        val mpinString = Base64.encodeToString(ivData,Base64.DEFAULT)

        val mpinData = mpin.toByteArray()
        val encryptedMpin = Base64.encodeToString(cipher.doFinal(mpinData),Base64.DEFAULT)
        mpinRepository.saveMpin(mPin = encryptedMpin, iv = mpinString)
    }

}

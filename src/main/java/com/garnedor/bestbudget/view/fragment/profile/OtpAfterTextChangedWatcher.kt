/*
 * Enables the verify button after each edit of the code field.
 */
package com.garnedor.bestbudget.view.fragment.profile

import android.text.Editable
import android.text.TextWatcher
import com.garnedor.bestbudget.databinding.DialogEmailVerificationBinding

/** Verify is offered once the code field holds six characters. */
class OtpAfterTextChangedWatcher(private val binding: DialogEmailVerificationBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as length 0, which keeps the button off. Five characters also leave it
        // off, and six or more turn it on.
        binding.verifyButton.isEnabled = (s?.length ?: 0) >= 6
    }
}

/*
 * Screen for creating or changing an MPIN through two masked entry fields. Arguments are copied
 * into MpinViewModel before creation, and the change flow relabels the texts. Text watchers keep
 * the view model's two PIN values current and tint the submit button. SetPinClickListener
 * validates those values on submit, and the main-looper handler lets MpinResultAction show a
 * message after navigating away.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.FragmentSetPinBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.PasswordTransformationCircle
import com.garnedor.bestbudget.utils.extensions.disableMoveCursorToEnd
import com.garnedor.bestbudget.utils.extensions.invisible
import com.garnedor.bestbudget.utils.extensions.moveCursorToEnd
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin.CursorToEndFocusListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SetPinFragment @Inject constructor() :
    Hilt_SetPinFragment<FragmentSetPinBinding, MpinViewModel>(FragmentSetPinBinding::inflate) {
    override val viewModel by viewModels<MpinViewModel>()
    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onBeforeCreate() {
        // getBoolean yields false for a missing key, and orFalse covers absent arguments, so only
        // the change flow sets isExistingMpin.
        viewModel.isExistingMpin = arguments?.getBoolean("updateMpin").orFalse()
        // This is null without arguments, and false when arguments exist but lack the
        // EnableFingerPrint key.
        viewModel.enableFingerPrint = arguments?.getBoolean("EnableFingerPrint")
    }

    override fun onBeforeViewCreated() {
        binding.newMpin.transformationMethod = PasswordTransformationCircle()
        binding.retypeMpin.transformationMethod = PasswordTransformationCircle()
        Inset.applyPaddingInsets(5, binding.root)
        // Only the change flow relabels the header, prompts and submit button; the create flow
        // keeps the layout's texts.
        if (viewModel.isExistingMpin) {
            binding.headerTittle.text = getString(R.string.change_mpin)
            binding.resetMPIN.text = getString(R.string.enter_you_mpin_below)
            binding.enterText.text = getString(R.string.reenter_your_mpin)
            binding.submitText.text = getString(R.string.update)
        }
    }

    override fun onViewBound() {
        binding.backButton.setOnClickListener(SetPinClickListener(this, 1))
        binding.retypeMpin.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Each edit of the retype field hides the error and stores its text as
                // viewModel.newMpin. At four characters it moves the first field's cursor to the
                // end.
                override fun afterTextChanged(text: Editable?) {
                    val string = text.toString()
                    binding.tvError.invisible()
                    if (string.length == 4) {
                        binding.newMpin.moveCursorToEnd()
                        binding.newMpin.setSelection(binding.newMpin.length())
                    }
                    viewModel.newMpin = string
                }
            }
        )
        binding.retypeMpin.onFocusChangeListener = CursorToEndFocusListener(CURSOR_END)
        binding.newMpin.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // The first field's text goes to viewModel.oldMpin, so SetPinClickListener
                // compares the retype text against it.
                override fun afterTextChanged(text: Editable?) {
                    val string = text.toString()
                    val stringLength = string.length
                    if (stringLength == 4) {
                        binding.newMpin.disableMoveCursorToEnd()
                    }
                    // The tint is recomputed only on edits of this field. "1234" in both fields
                    // makes it active, while "1234" against "1235", or any shorter entry, leaves
                    // it grey.
                    if (string.length == 4 && binding.retypeMpin.text.length == 4 && string == binding.retypeMpin.text.toString()) {
                        binding.submit.setBackgroundResource(R.drawable.send_message_background)
                    } else {
                        binding.submit.setBackgroundResource(R.drawable.send_message_background_grey)
                    }
                    viewModel.oldMpin = string
                }
            }
        )
        binding.newMpin.onFocusChangeListener = CursorToEndFocusListener(CURSOR_END_NEW)
        binding.submit.setOnClickListener(SetPinClickListener(this, 0))
    }
}
/**
 * Values handed to CursorToEndFocusListener for the retype field and the first field respectively.
 */
private const val CURSOR_END = 3
private const val CURSOR_END_NEW = 4

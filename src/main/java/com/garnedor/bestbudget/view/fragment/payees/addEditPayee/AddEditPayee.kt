package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.FragmentAddEditPayeeBinding
import com.garnedor.bestbudget.utils.Inset
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddEditPayee :
    BaseFragment<FragmentAddEditPayeeBinding, AddEditPayeeVM>(FragmentAddEditPayeeBinding::inflate) {
    override val viewModel: AddEditPayeeVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let { args ->
            val payees: PayeesData? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelable exists only from Android 13; a missing or wrongly
                    // typed value gives null and the view model keeps its defaults.
                    args.getParcelable("payeesData", PayeesData::class.java)
                } else {
                    // Older releases use the untyped call with a safe cast, so a value of another
                    // type also gives null.
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("payeesData") as? PayeesData
                }
            payees?.let {
                viewModel.payeeName = it.payeeName
                // A null direction becomes empty, so the edit branch checks the type radio.
                viewModel.directionType = it.directionType ?: ""
                viewModel.payeeId = it.payeeId
                viewModel.categoryName = it.budgetCategory
                viewModel.categoryId = it.categoryId
            }
            viewModel.sourceFragment = args.getString("transactionFragmentName")
            // Its value only matters at the "Expense" check when the view is built.
            viewModel.memo = arguments?.getString("fragmentName")
            isEditMode = args.getBoolean("isEditMode", false)
        }
    }

    /**
     * Set from arguments before the view exists; false when the flag is absent.
     */
    private var isEditMode: Boolean = false

    override fun onBeforeViewCreated() {
        // The title follows whether a name came in, not isEditMode.
        binding.nameLabel.text = if (viewModel.payeeName.isNullOrEmpty()) "Add Payee" else "Edit Payee"
        binding.payee = this
        binding.viewModel = viewModel
        Inset.applyPaddingInsets(5, binding.root)
        // Runs before the edit block, so in edit mode the stored direction wins.
        if (viewModel.memo == "Expense") binding.otherRadio.isChecked = true
        if (isEditMode) {
            binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg)
            binding.etPayeeName.setText(viewModel.payeeName)
            binding.btnSave.isEnabled = true
            binding.btnSave.alpha = 1.0f
            binding.btnSave.setBackgroundResource(R.drawable.button_bg)
            if (viewModel.directionType == "Outflow") {
                binding.otherRadio.isChecked = true
            } else {
                binding.typeRadio.isChecked = true
            }
            viewModel.categoryName?.let {
                binding.titleLabel.text = it
                binding.typeIcon.setImageResource(R.drawable.image_group_icon_bg)
            }
        }
    }

    override fun actions() {
        binding.typeGroup.setOnCheckedChangeListener (PayeeTypeChangeListener(this))
        binding.etPayeeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                viewModel.payeeName = name
                // Only the drawables change here; the save button's enabled state and alpha stay
                // as set.
                if (viewModel.nameValidator.validate(viewModel.payeeName ?: "").isValid) {
                    binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg)
                    binding.btnSave.setBackgroundResource(R.drawable.button_bg)
                } else {
                    binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg_false)
                    binding.btnSave.setBackgroundResource(R.drawable.button_bg_false)
                }
            }
        })
        binding.btnSave.setOnClickListener { viewModel.savePayee(requireContext()) }
        binding.rootLayout.setOnClickListener {
            val imm = it.context.getSystemService(InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(it.windowToken, 0)}
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any value posted under this key on the current entry pops this screen; the value itself
        // is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("addEditPayeeFragment")
            ?.observe(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
    }
}

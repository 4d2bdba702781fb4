/*
 * Add-or-edit screen for a payee. onBeforeCreate copies the incoming PayeesData and navigation
 * flags into the view model and sets isEditMode. onBeforeViewCreated then reads those values to
 * fill the form, so that call order matters. actions() wires the type group, name field, save
 * button, category row and background tap. observeViewModel() listens for a category returned
 * through the back stack's saved state. Most handlers are helper objects built from this fragment
 * plus an integer kind.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.DialogErrorBinding
import com.garnedor.bestbudget.databinding.FragmentAddEditPayeeBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.Inset
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddEditPayee :
    Hilt_AddEditPayee<FragmentAddEditPayeeBinding, AddEditPayeeVM>(FragmentAddEditPayeeBinding::inflate) {
    override val viewModel: AddEditPayeeVM by viewModels()

    /** The error dialog (PayeeAction 1), filled by ErrorDialogPresenter. */
    val errorDialog by lazy { @Suppress("UNCHECKED_CAST") (PayeeAction(this, 1)() as CustomDialog<DialogErrorBinding>) }
    /** Shows a server error as its title and message. */
    val showError: (String, String) -> Unit = ErrorDialogPresenter(this)
    /** A created payee: back to the form that asked for it, or up (PayeeCallbacks 2). */
    val onPayeeCreated: (PayeesData) -> Unit = PayeeCallbacks(this, 2)
    /** A refused save: the server's "title,message" in the error dialog (PayeeCallbacks, other kinds). */
    val onSaveError: (String) -> Unit = PayeeCallbacks(this, 3)

    /**
     * With no arguments nothing is copied, so the view model keeps its values and isEditMode stays
     * false.
     */
    override fun onBeforeCreate() {
        arguments?.let { args ->
            val payees: PayeesData? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("payeesData", PayeesData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("payeesData") as? PayeesData
                }
            payees?.let {
                viewModel.payeeName = it.payeeName
                // A missing direction becomes "", which onBeforeViewCreated later treats as not
                // "Outflow".
                viewModel.directionType = it.directionType ?: ""
                viewModel.payeeId = it.payeeId
                viewModel.categoryName = it.budgetCategory
                viewModel.categoryId = it.categoryId
            }
            viewModel.sourceFragment = args.getString("transactionFragmentName")
            viewModel.fragmentName = arguments?.getString("fragmentName")
            // Defaults to false when the key is absent.
            isEditMode = args.getBoolean("isEditMode", false)
        }
    }

    /**
     * Must be set before onBeforeViewCreated runs, because that method branches on it.
     */
    var isEditMode: Boolean = false

    override fun onBeforeViewCreated() {
        // The heading depends on whether a name exists, not on isEditMode. A payee passed with a
        // name but without the edit flag still reads "Edit Payee".
        binding.nameLabel.text = if (viewModel.payeeName.isNullOrEmpty()) "Add Payee" else "Edit Payee"
        binding.payee = this
        binding.viewModel = viewModel
        Inset.applyPaddingInsets(5, binding.root)
        // An Expense source preselects otherRadio; in edit mode the direction check below can
        // replace this choice.
        if (viewModel.fragmentName == "Expense") binding.otherRadio.isChecked = true
        if (isEditMode) {
            binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg)
            binding.etPayeeName.setText(viewModel.payeeName)
            // Only edit mode enables the button here, since the name is already filled in.
            binding.btnSave.isEnabled = true
            binding.btnSave.alpha = 1.0f
            binding.btnSave.setBackgroundResource(R.drawable.button_bg)
            // Any other value, including "", checks typeRadio.
            if (viewModel.directionType == "Outflow") {
                binding.otherRadio.isChecked = true
            } else {
                binding.typeRadio.isChecked = true
            }
            // The category label and icon change only when a category name is present.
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
            // Each change writes the name to the view model and revalidates it. Only the icon and
            // button drawables switch, to the "_false" variants when invalid; isEnabled is not
            // changed here.
            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                viewModel.payeeName = name
                // A null name is validated as "".
                if (viewModel.nameValidator.validate(viewModel.payeeName ?: "").isValid()) {
                    binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg)
                    binding.btnSave.setBackgroundResource(R.drawable.button_bg)
                } else {
                    binding.colorIcon.setImageResource(R.drawable.image_account_icon_bg_false)
                    binding.btnSave.setBackgroundResource(R.drawable.button_bg_false)
                }
            }
        })
        // Saving validates the name first (PayeeClickListener 0); the category row opens the picker (1).
        binding.btnSave.setOnClickListener(PayeeClickListener(this, 0))
        binding.titleLabel.setOnClickListener(PayeeClickListener(this, 1))
        // Tapping the background hides the keyboard. getSystemService may return null, hence the
        // safe call.
        binding.rootLayout.setOnClickListener {
            val imm = it.context.getSystemService(InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(it.windowToken, 0)}
    }

    override fun observeViewModel() {
        // The base observers are registered before the category listener is added.
        super.observeViewModel()
        // The category the picker hands back under this key on this screen's entry becomes the payee's
        // default category (PayeeCallbacks 1).
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CategoryData>("addEditPayeeFragment")
            ?.observe(viewLifecycleOwner, PayeeCallbacks(this, 1))
    }
}

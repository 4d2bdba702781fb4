/*
 * Holds the add/edit payee form's views and the two values it binds, the AddEditPayee screen and
 * its AddEditPayeeVM. inflate inflates fragment_add_edit_payee, passes what find returns for each
 * id to FragmentAddEditPayeeBindingImpl, and that class's back-icon callback uses the stored
 * screen. etPayeeName and btnSave are second names for nameInput and saveButton, assigned in the
 * constructor.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddEditPayeeBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final androidx.appcompat.widget.AppCompatImageView colorIcon;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    public final androidx.appcompat.widget.AppCompatRadioButton typeRadio;
    public final androidx.appcompat.widget.AppCompatImageView typeIcon;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatRadioButton otherRadio;
    public final android.widget.RadioGroup typeGroup;
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    public com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee mAddEditPayee;
    
    public FragmentAddEditPayeeBinding(DataBindingComponent _bindingComponent, View _root,
        androidx.appcompat.widget.LinearLayoutCompat rootLayout,
        androidx.appcompat.widget.AppCompatButton saveButton,
        androidx.appcompat.widget.AppCompatEditText nameInput,
        androidx.appcompat.widget.AppCompatImageView backIcon,
        androidx.appcompat.widget.AppCompatRadioButton typeRadio,
        androidx.appcompat.widget.AppCompatImageView typeIcon,
        androidx.appcompat.widget.AppCompatImageView colorIcon,
        androidx.appcompat.widget.AppCompatRadioButton otherRadio, android.widget.RadioGroup typeGroup,
        androidx.appcompat.widget.AppCompatTextView nameLabel,
        androidx.appcompat.widget.AppCompatTextView titleLabel) {
        // The 0 local observable fields mean the binding watches nothing for changes.
        super(_bindingComponent, _root, 0
            );
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.backIcon = backIcon;
        this.typeRadio = typeRadio;
        this.typeIcon = typeIcon;
        this.colorIcon = colorIcon;
        this.otherRadio = otherRadio;
        this.typeGroup = typeGroup;
        this.nameLabel = nameLabel;
        this.titleLabel = titleLabel;
        // The aliases are assigned after the fields they copy, so each one holds the same view,
        // null included.
        this.etPayeeName = nameInput;
        this.btnSave = saveButton;
    }

    /** The names AddEditPayee uses: the name field and the save button (nameInput and saveButton). */
    public final androidx.appcompat.widget.AppCompatEditText etPayeeName;
    public final androidx.appcompat.widget.AppCompatButton btnSave;

    /** The layout's variables as the fragment sets them: the screen (its back icon) and its view model. */
    public com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM mViewModel;

    /**
     * Returns the screen stored through setPayee or setAddEditPayee, or null until one of them is
     * called.
     */
    public com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee getPayee() {
        return mAddEditPayee;
    }

    public void setPayee(com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee payee) {
        // Goes through the abstract setter so that the Impl marks the binding dirty and notifies
        // observers, which setViewModel does not do.
        setAddEditPayee(payee);
    }

    public com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayeeVM viewModel) {
        // Only stores the model: no dirty bit, no notification, no rebind.
        mViewModel = viewModel;
    }

    /** Inflates fragment_add_edit_payee. */
    public static FragmentAddEditPayeeBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and its layout params are not resolved
        // against one.
        View root = inflater.inflate(R.layout.fragment_add_edit_payee, null, false);
        // Arguments follow the base constructor's view order; the Impl scatters them into its
        // bindings array and reads them back in that same order.
        return new FragmentAddEditPayeeBindingImpl(root, find(root, R.id.rootLayout), find(root, R.id.saveButton),
            find(root, R.id.nameInput), find(root, R.id.backIcon), find(root, R.id.typeRadio), find(root, R.id.typeIcon),
            find(root, R.id.colorIcon), find(root, R.id.otherRadio), find(root, R.id.typeGroup), find(root, R.id.nameLabel),
            find(root, R.id.titleLabel));
    }

    /**
     * The Impl's version also sets dirty bit 0x1, notifies property id 2 and requests a rebind.
     */
    public abstract void setAddEditPayee(com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee addEditPayee);
}

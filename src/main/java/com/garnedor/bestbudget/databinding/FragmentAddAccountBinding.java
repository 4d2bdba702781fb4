/*
 * Holds the add-account form's views and builds its binding from fragment_add_account. Views reach
 * the fields by two routes. One is the constructor's parameters, which bind fills with id lookups
 * or with null. The other is a second set of fields (the error sub-binding, the et* inputs,
 * tvAccountType, initialBalanceLabel and the containers) that the constructor looks up on the root
 * itself. No variables are bound, so the class only gives typed access to the views;
 * FragmentAddAccountBindingImpl passes the parameters through unchanged.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.bestbudget.R;

public abstract class FragmentAddAccountBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    /**
     * Any of these may be null: bind passes null for eleven of them, and findViewById yields null
     * for an id the layout lacks.
     */
    public final com.garnedor.bestbudget.utils.CurrencyEditText balanceInput;
    public final androidx.appcompat.widget.AppCompatTextView balanceLabel;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final com.garnedor.bestbudget.utils.CurrencyEditText creditInput;
    public final androidx.appcompat.widget.AppCompatTextView creditLabel;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final android.widget.RelativeLayout toolbarLayout;
    public final androidx.appcompat.widget.AppCompatImageView typeIcon;
    public final com.garnedor.bestbudget.utils.CurrencyEditText rateInput;
    public final com.garnedor.bestbudget.utils.CurrencyEditText limitInput;
    public final androidx.cardview.widget.CardView previewCard;
    public final androidx.appcompat.widget.AppCompatImageView previewIcon;
    public final androidx.appcompat.widget.AppCompatTextView typeLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatImageView previewColor;
    public final androidx.constraintlayout.widget.ConstraintLayout iconLayout;
    public final androidx.appcompat.widget.AppCompatEditText noteInput;
    public final androidx.appcompat.widget.AppCompatTextView colorLabel;
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout typeLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    public final android.widget.RelativeLayout colorLayout;
    public final androidx.appcompat.widget.AppCompatTextView iconLabel;
    public final androidx.appcompat.widget.AppCompatImageView colorIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout currencyLayout;
    public final androidx.appcompat.widget.AppCompatTextView noteLabel;
    // The form's fields and sections as the screen's code names them.
    public final LayoutErrorMessageBinding error;
    public final androidx.appcompat.widget.AppCompatEditText etAccountName;
    public final com.garnedor.bestbudget.utils.CurrencyEditText etInitialBal;
    public final com.garnedor.bestbudget.utils.CurrencyEditText etOutstandingBal;
    public final com.garnedor.bestbudget.utils.CurrencyEditText etInterestRate;
    public final com.garnedor.bestbudget.utils.CurrencyEditText etEmi;
    public final androidx.appcompat.widget.AppCompatEditText etNotes;
    public final androidx.appcompat.widget.AppCompatTextView tvAccountType;
    public final androidx.appcompat.widget.AppCompatTextView initialBalanceLabel;
    public final View initialBalContainer;
    public final View outstandingBalContainer;
    public final View interestAndEmiContainer;
    /**
     * noteInputLayout through cardEndColor are typed as plain View, so only View methods can be
     * used on them without a cast.
     */
    public final View noteInputLayout;
    public final View saveContainer;
    public final View cardStartColor;
    public final View cardEndColor;
    
    /**
     * Assigns the 27 view parameters as given, then fills the remaining fields by id lookups on
     * the root; it stores no variables and sets no dirty bits.
     */
    public FragmentAddAccountBinding(DataBindingComponent _bindingComponent, View _root,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.appcompat.widget.AppCompatImageView backIcon,
        androidx.appcompat.widget.AppCompatButton saveButton,
        android.widget.RelativeLayout toolbarLayout, androidx.appcompat.widget.AppCompatEditText nameInput,
        com.garnedor.bestbudget.utils.CurrencyEditText balanceInput,
        com.garnedor.bestbudget.utils.CurrencyEditText creditInput,
        com.garnedor.bestbudget.utils.CurrencyEditText limitInput,
        androidx.appcompat.widget.AppCompatEditText noteInput,
        com.garnedor.bestbudget.utils.CurrencyEditText rateInput,
        androidx.constraintlayout.widget.ConstraintLayout typeLayout,
        android.widget.RelativeLayout colorLayout, androidx.constraintlayout.widget.ConstraintLayout iconLayout,
        androidx.appcompat.widget.AppCompatImageView typeIcon, androidx.appcompat.widget.AppCompatImageView colorIcon,
        androidx.constraintlayout.widget.ConstraintLayout currencyLayout,
        androidx.appcompat.widget.AppCompatTextView typeLabel,
        androidx.appcompat.widget.AppCompatTextView colorLabel,
        androidx.appcompat.widget.AppCompatTextView iconLabel, androidx.cardview.widget.CardView previewCard,
        androidx.appcompat.widget.AppCompatImageView previewIcon,
        androidx.appcompat.widget.AppCompatImageView previewColor,
        androidx.appcompat.widget.AppCompatTextView titleLabel,
        androidx.appcompat.widget.AppCompatTextView nameLabel,
        androidx.appcompat.widget.AppCompatTextView balanceLabel,
        androidx.appcompat.widget.AppCompatTextView creditLabel,
        androidx.appcompat.widget.AppCompatTextView noteLabel) {
        // The 0 local observable fields mean nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0
            );
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.nameInput = nameInput;
        this.balanceInput = balanceInput;
        this.creditInput = creditInput;
        this.limitInput = limitInput;
        this.noteInput = noteInput;
        this.rateInput = rateInput;
        this.typeLayout = typeLayout;
        this.colorLayout = colorLayout;
        this.iconLayout = iconLayout;
        this.typeIcon = typeIcon;
        this.colorIcon = colorIcon;
        this.currencyLayout = currencyLayout;
        this.typeLabel = typeLabel;
        this.colorLabel = colorLabel;
        this.iconLabel = iconLabel;
        this.previewCard = previewCard;
        this.previewIcon = previewIcon;
        this.previewColor = previewColor;
        this.titleLabel = titleLabel;
        this.nameLabel = nameLabel;
        this.balanceLabel = balanceLabel;
        this.creditLabel = creditLabel;
        this.noteLabel = noteLabel;
        // This lookup and the ones after it ignore the constructor's parameters, so these fields
        // are set the same way whichever caller built the binding.
        this.error = LayoutErrorMessageBinding.bind(_root.findViewById(R.id.error));
        // findViewById takes its return type from the field, so a view of another class under one
        // of these ids throws ClassCastException, and a missing id leaves the field null.
        this.etAccountName = _root.findViewById(R.id.etAccountName);
        this.etInitialBal = _root.findViewById(R.id.etInitialBal);
        this.etOutstandingBal = _root.findViewById(R.id.etOutstandingBal);
        this.etInterestRate = _root.findViewById(R.id.etInterestRate);
        this.etEmi = _root.findViewById(R.id.etEmi);
        this.etNotes = _root.findViewById(R.id.etNotes);
        this.tvAccountType = _root.findViewById(R.id.tvAccountType);
        this.initialBalanceLabel = _root.findViewById(R.id.initialBalanceLabel);
        this.initialBalContainer = _root.findViewById(R.id.initialBalContainer);
        this.outstandingBalContainer = _root.findViewById(R.id.outstandingBalContainer);
        this.interestAndEmiContainer = _root.findViewById(R.id.interestAndEmiContainer);
        this.noteInputLayout = _root.findViewById(R.id.noteInputLayout);
        this.saveContainer = _root.findViewById(R.id.saveContainer);
        this.cardStartColor = _root.findViewById(R.id.cardStartColor);
        this.cardEndColor = _root.findViewById(R.id.cardEndColor);
    }

    public static FragmentAddAccountBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is never attached here.
        return inflate(inflater, null, false);
    }

    public static FragmentAddAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand when asked; parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Views the layout leaves out (the generated class's other fields) stay null. */
    public static FragmentAddAccountBinding bind(View root) {
        // Arguments follow the constructor's order: after the null component and the root, the
        // fifth to eleventh view arguments (nameInput through typeLayout) are null while
        // colorLayout, the twelfth, is looked up. Each generic findViewById result is cast to its
        // parameter's type, so a view of the wrong class fails here with ClassCastException. Every
        // call returns a new Impl.
        return new FragmentAddAccountBindingImpl(null, root, root.findViewById(R.id.rootLayout), root.findViewById(R.id.backIcon),
            root.findViewById(R.id.saveButton), root.findViewById(R.id.toolbarLayout), null, null, null, null, null, null, null,
            root.findViewById(R.id.colorLayout), null, root.findViewById(R.id.typeIcon), root.findViewById(R.id.colorIcon), null,
            root.findViewById(R.id.typeLabel), root.findViewById(R.id.colorLabel), root.findViewById(R.id.iconLabel), null,
            root.findViewById(R.id.previewIcon), root.findViewById(R.id.previewColor), root.findViewById(R.id.titleLabel),
            root.findViewById(R.id.nameLabel), root.findViewById(R.id.balanceLabel), null, root.findViewById(R.id.noteLabel));
    }
}

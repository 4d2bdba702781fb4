package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the add-account form views; it declares no variables and no setter, so nothing is bound
 * into these views.
 */
public abstract class FragmentAddAccountBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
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
    /**
     * The preview card, icon and color are separate fields with no variable tying them to the
     * inputs, so each one has to be updated on its own.
     */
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
    
    /**
     * The parameter order differs from the field order and must match what callers pass. Many
     * parameters share a type, among them eight AppCompatTextView, five AppCompatImageView, four
     * CurrencyEditText and four ConstraintLayout, so a swapped pair would still compile and bind
     * the wrong view.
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
        // Zero observable fields, so the base class registers no property listeners for this
        // binding.
        super(_bindingComponent, _root, 0
            );
        // Each field is set from the parameter of the same name, never by position, so reordering
        // these assignments changes nothing.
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
    }
}

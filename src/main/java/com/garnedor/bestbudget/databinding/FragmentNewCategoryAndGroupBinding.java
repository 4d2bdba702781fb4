package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the new category or group form. Two radio buttons, two edit texts and
 * several other views share types with each other, so constructor argument order must match
 * exactly.
 */
public abstract class FragmentNewCategoryAndGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The radio buttons are fields separate from typeGroup; checked state is read from either, not
   * copied between them.
   */
  public final AppCompatRadioButton categoryRadio;

  public final AppCompatRadioButton groupRadio;

  public final AppCompatEditText descriptionInput;

  public final AppCompatEditText nameInput;

  public final LinearLayoutCompat container;

  public final AppCompatImageView closeButton;

  public final RadioGroup typeGroup;

  public final RecyclerView parentList;

  public final AppCompatButton saveButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentNewCategoryAndGroupBinding(DataBindingComponent component, View view,
      AppCompatRadioButton categoryRadio, AppCompatRadioButton groupRadio,
      AppCompatEditText descriptionInput, AppCompatEditText nameInput,
      LinearLayoutCompat container, AppCompatImageView closeButton, RadioGroup typeGroup,
      RecyclerView parentList, AppCompatButton saveButton) {
    // Zero observed local fields: the form binds no variables.
    super(component, view, 0);
    this.categoryRadio = categoryRadio;
    this.groupRadio = groupRadio;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.container = container;
    this.closeButton = closeButton;
    this.typeGroup = typeGroup;
    this.parentList = parentList;
    this.saveButton = saveButton;
  }
}

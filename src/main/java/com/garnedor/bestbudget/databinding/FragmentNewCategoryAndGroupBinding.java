/*
 * Abstract data binding for the new-category-and-group form, with no layout variable. It holds two
 * radio buttons inside a radio group, two text inputs, a group container, a parent list and the
 * close and save buttons, all passed in by position. inflate builds
 * fragment_new_category_and_group, looks up each view by id through FragmentBudgetBinding.find and
 * hands them to FragmentNewCategoryAndGroupBindingImpl.
 */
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

public abstract class FragmentNewCategoryAndGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatRadioButton categoryRadio;

  public final AppCompatRadioButton groupRadio;

  public final AppCompatEditText etCategoryGroupName;

  public final AppCompatEditText etCategoryName;

  public final LinearLayoutCompat groupContainer;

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
    // The 0 passed up means no observed local fields, so no LiveData or observable is tracked.
    super(component, view, 0);
    this.categoryRadio = categoryRadio;
    this.groupRadio = groupRadio;
    // Parameter names differ from the fields: descriptionInput becomes etCategoryGroupName and
    // nameInput becomes etCategoryName. Callers must therefore pass the group-name input third and
    // the category-name input fourth.
    this.etCategoryGroupName = descriptionInput;
    this.etCategoryName = nameInput;
    // The container parameter is stored as groupContainer.
    this.groupContainer = container;
    this.closeButton = closeButton;
    this.typeGroup = typeGroup;
    this.parentList = parentList;
    this.saveButton = saveButton;
  }

  public static FragmentNewCategoryAndGroupBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_new_category_and_group, null, false);
    // Arguments follow the constructor order: the etCategoryGroupName lookup fills the
    // descriptionInput slot and the etCategoryName lookup fills the nameInput slot.
    return new FragmentNewCategoryAndGroupBindingImpl(null, root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.categoryRadio),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.groupRadio),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.etCategoryGroupName),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.etCategoryName),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.groupContainer),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.closeButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.typeGroup),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.parentList),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.saveButton));
  }
}

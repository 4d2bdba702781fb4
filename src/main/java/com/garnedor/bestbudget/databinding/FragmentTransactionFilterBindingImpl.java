/*
 * Concrete transaction-filter binding: it maps the inflated layout into the parent's view fields,
 * attaches click listeners to six rows, and in onItemClick toggles one checkbox per index while a
 * filter is set. Construction runs mapBindings over the root into a 56-slot array, passes chosen
 * slots to the parent constructor, clears tags, creates the listeners and calls invalidateAll. The
 * next executeBindings sees flag 0x2 and attaches the listeners; setFilter only stores the filter
 * and sets flag 0x1, which executeBindings reads but does not act on.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.generated.callback.OnClickListener;
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter;

public class FragmentTransactionFilterBindingImpl extends FragmentTransactionFilterBinding implements OnClickListener.Listener {
  // View ids mapped to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Forty-nine view ids are mapped to slots 7 to 55; slot 0, the root, and slots 1 to 6, the six
    // clickable rows, are not in this table.
    viewIdMap.put(R.id.tfFilterContentContainer, 7);
    viewIdMap.put(R.id.tfClearIcon, 8);
    viewIdMap.put(2131362383, 9);
    viewIdMap.put(R.id.tfCategoryList, 10);
    viewIdMap.put(R.id.tfTagContainer, 11);
    viewIdMap.put(R.id.tfSortGroup, 12);
    viewIdMap.put(R.id.tfSortAllRadio, 13);
    viewIdMap.put(R.id.tfSortDateRadio, 14);
    viewIdMap.put(R.id.tfMonthRadio, 15);
    viewIdMap.put(R.id.tfCustomRadio, 16);
    viewIdMap.put(R.id.tfYearRadio, 17);
    viewIdMap.put(R.id.tfSortNameRadio, 18);
    viewIdMap.put(R.id.tfResetRadio, 19);
    viewIdMap.put(R.id.tfWeekRadio, 20);
    viewIdMap.put(2131363128, 21);
    viewIdMap.put(2131363129, 22);
    viewIdMap.put(R.id.tfEndDateText, 23);
    viewIdMap.put(R.id.tfStartDateText, 24);
    viewIdMap.put(R.id.tfStatusContainer, 25);
    viewIdMap.put(R.id.tfTransferCheck, 26);
    viewIdMap.put(R.id.tfExpenseCheck, 27);
    viewIdMap.put(R.id.tfNoteCheck, 28);
    viewIdMap.put(R.id.tfRangeContainer, 29);
    viewIdMap.put(R.id.tfIncomeCheck, 30);
    viewIdMap.put(R.id.tfDateCheck, 31);
    viewIdMap.put(R.id.tfAmountCheck, 32);
    viewIdMap.put(R.id.tfSortContainer, 33);
    viewIdMap.put(2131361852, 34);
    viewIdMap.put(R.id.tfHiddenCheck, 35);
    viewIdMap.put(R.id.tfCategoryCheck, 36);
    viewIdMap.put(R.id.tfTypeContainer, 37);
    viewIdMap.put(R.id.accountsList, 38);
    viewIdMap.put(R.id.tfAmountContainer, 39);
    viewIdMap.put(R.id.footerList, 40);
    viewIdMap.put(R.id.tfDateContainer, 41);
    viewIdMap.put(R.id.groupsList, 42);
    viewIdMap.put(R.id.tfAccountContainer, 43);
    viewIdMap.put(2131362143, 44);
    viewIdMap.put(R.id.tfClosedCheck, 45);
    viewIdMap.put(R.id.tfAccountCheck, 46);
    viewIdMap.put(R.id.tfAccountList, 47);
    viewIdMap.put(R.id.tfCategoryContainer, 48);
    viewIdMap.put(2131361850, 49);
    viewIdMap.put(R.id.tfReportCheck, 50);
    viewIdMap.put(R.id.tfTagCheck, 51);
    viewIdMap.put(R.id.tfSortList, 52);
    viewIdMap.put(2131362207, 53);
    viewIdMap.put(R.id.tfApplyText, 54);
    viewIdMap.put(R.id.tfTitleText, 55);
  }
  // listeners
  public final OnClickListener transferRowListener;
  public final OnClickListener allRowListener;
  public final OnClickListener startDateRowListener;
  public final OnClickListener endDateRowListener;
  public final OnClickListener expenseRowListener;
  public final OnClickListener incomeRowListener;

  public FragmentTransactionFilterBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills an array of 56 slots, indices 0 to 55, with views found under root; the
    // private constructor below then reads slots by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, viewIdMap));
  }

  private FragmentTransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the parent's parameters by position, e.g. slot 33 becomes sortContainer and slot
    // 7 filterContentContainer; the rows take slots 1 to 6: incomeRow 1, endDateRow 2, allRow 3,
    // transferRow 4, expenseRow 5, startDateRow 6. A view whose type differs from its cast throws
    // ClassCastException here.
    super(bindingComponent, root
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[30]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[27]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[26]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[31]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
        , (android.widget.RadioGroup) bindings[12]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[46]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[51]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
        , (androidx.recyclerview.widget.RecyclerView) bindings[38]
        , (androidx.recyclerview.widget.RecyclerView) bindings[47]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[42]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (androidx.recyclerview.widget.RecyclerView) bindings[52]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[45]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[50]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Like the root's ConstraintLayout from slot 0 just above, the six rows have their tags
    // cleared now that the views are held in fields.
    this.startDateRow.setTag(null);
    this.endDateRow.setTag(null);
    this.incomeRow.setTag(null);
    this.expenseRow.setTag(null);
    this.transferRow.setTag(null);
    this.allRow.setTag(null);
    // setRootTag attaches this binding to the root view as a tag.
    setRootTag(root);
    // listeners
    transferRowListener = new OnClickListener(this, 4);
    allRowListener = new OnClickListener(this, 3);
    startDateRowListener = new OnClickListener(this, 6);
    endDateRowListener = new OnClickListener(this, 2);
    expenseRowListener = new OnClickListener(this, 5);
    incomeRowListener = new OnClickListener(this, 1);
    // The listeners already exist at this point, so the rebind requested here can attach them; the
    // call replaces the field's -1L start value with 2.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Value 2 is flag 0x2, the bit executeBindings checks before setting the six row
        // listeners; it also drops a pending 0x1, which has no effect there anyway.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag, 0x1 from setFilter or 0x2 from invalidateAll, is still waiting for
        // executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Variable id 2 is the filter, the same id setFilter passes to notifyPropertyChanged; a value
    // that is not a TransactionFilter makes the cast throw ClassCastException, and every other id
    // returns false.
    if (variableId == 2) {
      setFilter((TransactionFilter) variable);
      return true;
    }
    return false;
  }

  // No observable fields are bound to this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setFilter(com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter Filter) {
    // The field is written before the lock is taken and the flag set under it;
    // notifyPropertyChanged(2) informs observers of property 2, and requestRebind asks for
    // executeBindings to run.
    this.mFilter = Filter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing dirtyFlags under the lock means a setFilter or invalidateAll arriving
    // during the work below sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only flag 0x2 leads to work: after construction dirtyFlags is 2, so 2 & 0x2 is non-zero and
    // the listeners are attached; after setFilter alone it is 1, 1 & 0x2 is 0, and nothing is
    // done.
    if ((dirtyFlags & 0x2L) != 0) {
      this.startDateRow.setOnClickListener(startDateRowListener);
      this.endDateRow.setOnClickListener(endDateRowListener);
      this.incomeRow.setOnClickListener(incomeRowListener);
      this.expenseRow.setOnClickListener(expenseRowListener);
      this.transferRow.setOnClickListener(transferRowListener);
      this.allRow.setOnClickListener(allRowListener);
    }
  }

  @Override
  public final void onItemClick(int index) {
    // Cases map indices to checkboxes: 1 transferCheck, 2 expenseCheck, 3 noteCheck, 4
    // incomeCheck, 5 dateCheck, 6 amountCheck; any other index matches no case and does nothing.
    switch(index) {
      case 1 : {
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // filter
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;



        // Each case reads mFilter once into a local and acts only if it is non-null; the filter
        // itself is not passed on, since toggleCheckBox is static and receives only a checkbox.
        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {




          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(transferCheck);
        }
        break;
      }
      case 2: {
        boolean filterJavaLangObjectNull = false;
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;

        filterJavaLangObjectNull = (filter) != (null);
        // Same null gate as case 1: with mFilter null, no index changes any checkbox.
        if (filterJavaLangObjectNull) {

          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(expenseCheck);
        }
        break;
      }
      case 3: {
        boolean filterJavaLangObjectNull = false;
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;

        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {

          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(noteCheck);
        }
        break;
      }
      case 4: {
        boolean filterJavaLangObjectNull = false;
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;

        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {

          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(incomeCheck);
        }
        break;
      }
      case 5: {
        boolean filterJavaLangObjectNull = false;
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;

        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {

          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(dateCheck);
        }
        break;
      }
      case 6: {
        boolean filterJavaLangObjectNull = false;
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;

        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {

          com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter.toggleCheckBox(amountCheck);
        }
        break;
      }
    }
  }
  /**
   * Declared after its uses, which Java allows; the -1L start is overwritten with 2 by the
   * constructor's invalidateAll, so a new binding always begins with only 0x2 set.
   */
  public   long dirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): filter
      flag 1 (0x2L): null
    flag mapping end*/
}

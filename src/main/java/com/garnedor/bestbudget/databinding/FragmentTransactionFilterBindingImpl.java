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

import com.garnedor.bestbudget.generated.callback.OnClickListener;
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter;

/**
 * Concrete binding that is also the click callback target. Each row listener carries an id, and
 * onItemClick dispatches on that id to toggle one checkbox.
 */
public class FragmentTransactionFilterBindingImpl extends FragmentTransactionFilterBinding implements OnClickListener.Listener {
  // View ids mapped to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids map to slots 7 to 55. Slots 1 to 6 are the six rows, whose tags are cleared in the
    // constructor, and slot 0 is the root ConstraintLayout.
    viewIdMap.put(2131363156, 7);
    viewIdMap.put(2131362520, 8);
    viewIdMap.put(2131362383, 9);
    viewIdMap.put(2131362948, 10);
    viewIdMap.put(2131362384, 11);
    viewIdMap.put(2131362248, 12);
    viewIdMap.put(2131361964, 13);
    viewIdMap.put(2131362233, 14);
    viewIdMap.put(2131362880, 15);
    viewIdMap.put(2131362882, 16);
    viewIdMap.put(2131362881, 17);
    viewIdMap.put(2131362562, 18);
    viewIdMap.put(2131363363, 19);
    viewIdMap.put(2131362876, 20);
    viewIdMap.put(2131363128, 21);
    viewIdMap.put(2131363129, 22);
    viewIdMap.put(2131363274, 23);
    viewIdMap.put(2131363233, 24);
    viewIdMap.put(2131363315, 25);
    viewIdMap.put(2131362160, 26);
    viewIdMap.put(2131362159, 27);
    viewIdMap.put(2131362165, 28);
    viewIdMap.put(2131363070, 29);
    viewIdMap.put(2131362158, 30);
    viewIdMap.put(2131362161, 31);
    viewIdMap.put(2131362162, 32);
    viewIdMap.put(2131361856, 33);
    viewIdMap.put(2131361852, 34);
    viewIdMap.put(2131363009, 35);
    viewIdMap.put(2131362268, 36);
    viewIdMap.put(2131362100, 37);
    viewIdMap.put(2131362942, 38);
    viewIdMap.put(2131362718, 39);
    viewIdMap.put(2131362953, 40);
    viewIdMap.put(2131362655, 41);
    viewIdMap.put(2131362952, 42);
    viewIdMap.put(2131362135, 43);
    viewIdMap.put(2131362143, 44);
    viewIdMap.put(2131363010, 45);
    viewIdMap.put(2131362269, 46);
    viewIdMap.put(2131362946, 47);
    viewIdMap.put(2131362780, 48);
    viewIdMap.put(2131361850, 49);
    viewIdMap.put(2131363011, 50);
    viewIdMap.put(2131362270, 51);
    viewIdMap.put(2131362956, 52);
    viewIdMap.put(2131362207, 53);
    viewIdMap.put(2131362916, 54);
    viewIdMap.put(2131362003, 55);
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
    // mapBindings fills 56 slots, one past the highest index 55, so adding a mapped view means
    // raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, viewIdMap));
  }

  private FragmentTransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks a slot by index and has to line up with the superclass parameter order; a
    // wrong index gives a ClassCastException or binds the wrong view.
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
    // The root and the six rows lose their layout tags once mapped, and setRootTag then tags the
    // root with this binding.
    this.startDateRow.setTag(null);
    this.endDateRow.setTag(null);
    this.incomeRow.setTag(null);
    this.expenseRow.setTag(null);
    this.transferRow.setTag(null);
    this.allRow.setTag(null);
    setRootTag(root);
    // listeners
    transferRowListener = new OnClickListener(this, 4);
    // Each listener id is a case label in onItemClick, and the id, not the field name, picks the
    // checkbox. For example, incomeRowListener carries id 1, which toggles transferCheck.
    allRowListener = new OnClickListener(this, 3);
    startDateRowListener = new OnClickListener(this, 6);
    endDateRowListener = new OnClickListener(this, 2);
    expenseRowListener = new OnClickListener(this, 5);
    incomeRowListener = new OnClickListener(this, 1);
    // Invalidating at construction makes the first executeBindings attach the row click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Value 2 is flag 1 in the mapping below, the only bit that attaches listeners.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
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
    // The filter is stored before the flag is set, so any rebind or click after this call sees the
    // new value.
    this.mFilter = Filter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property id 2 goes to observers of this binding; the 0x1 flag set above is not read by
    // executeBindings.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock, so a change made during binding sets a fresh
    // flag for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets this bit, so a filter change alone leaves the listeners as they are.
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
    // The index is the id given to a listener in the constructor. Each case toggles one checkbox
    // if a filter has been set, and unknown ids fall through doing nothing.
    switch(index) {
      case 1 : {
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // filter
        com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter filter = mFilter;



        // A null filter makes the click a no-op. The checkbox is toggled through a static method,
        // so the filter instance itself is not used.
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
   * Starts with every bit set, and the constructor's invalidateAll then replaces this with 2.
   */
  public   long dirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): filter
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Declares the view fields of the transaction-filter screen and a TransactionFilter variable for a
 * ViewDataBinding. The constructor stores each view it is given, then assigns many of the same
 * objects to a second set of final fields whose names describe filter sections and date ranges;
 * the pairing follows parameter position, not matching names. inflate creates
 * FragmentTransactionFilterBindingImpl, which picks each view out of the layout and implements
 * setFilter.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.TransactionFilter;

public abstract class FragmentTransactionFilterBinding extends ViewDataBinding {
  /**
   * Set to 0, matching the 0 the constructor passes to ViewDataBinding, so no observable fields
   * are tracked.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final LinearLayoutCompat sortContainer;

  public final AppCompatRadioButton sortAllRadio;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat typeContainer;

  public final LinearLayoutCompat accountContainer;

  /**
   * incomeCheck, expenseCheck, transferCheck, dateCheck, amountCheck and noteCheck are the six
   * checkboxes the Impl toggles in onItemClick.
   */
  public final AppCompatCheckBox incomeCheck;

  public final AppCompatCheckBox expenseCheck;

  public final AppCompatCheckBox transferCheck;

  public final AppCompatCheckBox dateCheck;

  public final AppCompatCheckBox amountCheck;

  public final AppCompatCheckBox noteCheck;

  public final AppCompatRadioButton sortDateRadio;

  public final RadioGroup sortGroup;

  public final AppCompatCheckBox categoryCheck;

  public final AppCompatCheckBox accountCheck;

  public final AppCompatCheckBox tagCheck;

  public final LinearLayoutCompat tagContainer;

  public final AppCompatImageView clearIcon;

  public final AppCompatRadioButton sortNameRadio;

  public final LinearLayoutCompat dateContainer;

  public final LinearLayoutCompat amountContainer;

  public final LinearLayoutCompat categoryContainer;

  public final AppCompatRadioButton weekRadio;

  public final AppCompatRadioButton monthRadio;

  public final AppCompatRadioButton yearRadio;

  public final AppCompatRadioButton customRadio;

  public final AppCompatTextView applyText;

  public final RecyclerView typeList;

  public final RecyclerView accountList;

  public final RecyclerView categoryList;

  public final RecyclerView tagList;

  public final RecyclerView memberList;

  public final RecyclerView sortList;

  public final AppCompatCheckBox hiddenCheck;

  public final AppCompatCheckBox closedCheck;

  public final AppCompatCheckBox reportCheck;

  public final LinearLayoutCompat rangeContainer;

  /**
   * startDateRow, endDateRow and the four type rows incomeRow, expenseRow, transferRow and allRow
   * are the six views the Impl attaches click listeners to.
   */
  public final RelativeLayout startDateRow;

  public final AppCompatTextView startDateText;

  public final AppCompatTextView endDateText;

  public final RelativeLayout endDateRow;

  public final LinearLayoutCompat statusContainer;

  public final RelativeLayout incomeRow;

  public final RelativeLayout expenseRow;

  public final RelativeLayout transferRow;

  public final RelativeLayout allRow;

  public final AppCompatRadioButton resetRadio;

  /** The names the filter screen uses for its sections, the same views as the fields above. */
  public final RadioGroup dateFilter;

  public final LinearLayoutCompat typeFilter, statusFilter, accountsFilter, categoryFilter, payeesFilter,
      budgetContainer, nonBudgetContainer, mortgageContainer, filterContentContainer;

  public final AppCompatRadioButton rbAllDates, rbCurrentMonth, rbLastMonth, rbLastThreeMonths, rbLastSixMonths,
      rbLastYear, rbYearToDate, rbCustomRange;

  public final AppCompatTextView tvStartDate, tvEndDate;

  /**
   * Assigned by the Impl's setFilter; it starts null, and the Impl's click handling does nothing
   * while it is null.
   */
  public TransactionFilter mFilter;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Every parameter goes into its same-named field, and some also into an alias below; a null
   * parameter leaves both names null.
   */
  public FragmentTransactionFilterBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat sortContainer, AppCompatRadioButton sortAllRadio,
      AppCompatTextView titleText, LinearLayoutCompat typeContainer,
      LinearLayoutCompat accountContainer, AppCompatCheckBox incomeCheck,
      AppCompatCheckBox expenseCheck, AppCompatCheckBox transferCheck,
      AppCompatCheckBox dateCheck, AppCompatCheckBox amountCheck,
      AppCompatCheckBox noteCheck, AppCompatRadioButton sortDateRadio,
      RadioGroup sortGroup, AppCompatCheckBox categoryCheck,
      AppCompatCheckBox accountCheck, AppCompatCheckBox tagCheck,
      LinearLayoutCompat tagContainer, AppCompatImageView clearIcon,
      AppCompatRadioButton sortNameRadio, LinearLayoutCompat dateContainer,
      LinearLayoutCompat amountContainer, LinearLayoutCompat categoryContainer,
      AppCompatRadioButton weekRadio, AppCompatRadioButton monthRadio,
      AppCompatRadioButton yearRadio, AppCompatRadioButton customRadio,
      AppCompatTextView applyText, RecyclerView typeList, RecyclerView accountList,
      RecyclerView categoryList, RecyclerView tagList, RecyclerView memberList,
      RecyclerView sortList, AppCompatCheckBox hiddenCheck, AppCompatCheckBox closedCheck,
      AppCompatCheckBox reportCheck, LinearLayoutCompat rangeContainer,
      RelativeLayout startDateRow, AppCompatTextView startDateText,
      AppCompatTextView endDateText, RelativeLayout endDateRow,
      LinearLayoutCompat statusContainer, RelativeLayout incomeRow, RelativeLayout expenseRow,
      RelativeLayout transferRow, RelativeLayout allRow, AppCompatRadioButton resetRadio,
      LinearLayoutCompat filterContentContainer) {
    super(bindingComponent, root, 0);
    this.sortContainer = sortContainer;
    this.sortAllRadio = sortAllRadio;
    this.titleText = titleText;
    this.typeContainer = typeContainer;
    this.accountContainer = accountContainer;
    this.incomeCheck = incomeCheck;
    this.expenseCheck = expenseCheck;
    this.transferCheck = transferCheck;
    this.dateCheck = dateCheck;
    this.amountCheck = amountCheck;
    this.noteCheck = noteCheck;
    this.sortDateRadio = sortDateRadio;
    this.sortGroup = sortGroup;
    this.categoryCheck = categoryCheck;
    this.accountCheck = accountCheck;
    this.tagCheck = tagCheck;
    this.tagContainer = tagContainer;
    this.clearIcon = clearIcon;
    this.sortNameRadio = sortNameRadio;
    this.dateContainer = dateContainer;
    this.amountContainer = amountContainer;
    this.categoryContainer = categoryContainer;
    this.weekRadio = weekRadio;
    this.monthRadio = monthRadio;
    this.yearRadio = yearRadio;
    this.customRadio = customRadio;
    this.applyText = applyText;
    this.typeList = typeList;
    this.accountList = accountList;
    this.categoryList = categoryList;
    this.tagList = tagList;
    this.memberList = memberList;
    this.sortList = sortList;
    this.hiddenCheck = hiddenCheck;
    this.closedCheck = closedCheck;
    this.reportCheck = reportCheck;
    this.rangeContainer = rangeContainer;
    this.startDateRow = startDateRow;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.endDateRow = endDateRow;
    this.statusContainer = statusContainer;
    this.incomeRow = incomeRow;
    this.expenseRow = expenseRow;
    this.transferRow = transferRow;
    this.allRow = allRow;
    this.resetRadio = resetRadio;
    // dateFilter is the same RadioGroup as sortGroup, so a listener set under either name lands on
    // one view.
    this.dateFilter = sortGroup;
    // Section aliases by position: typeFilter is statusContainer, statusFilter is rangeContainer,
    // accountsFilter is sortContainer, and the next lines make budgetContainer typeContainer,
    // nonBudgetContainer amountContainer, mortgageContainer dateContainer, categoryFilter
    // accountContainer and payeesFilter categoryContainer; hiding or showing one name acts on the
    // other.
    this.typeFilter = statusContainer;
    this.statusFilter = rangeContainer;
    this.accountsFilter = sortContainer;
    this.budgetContainer = typeContainer;
    this.nonBudgetContainer = amountContainer;
    this.mortgageContainer = dateContainer;
    this.categoryFilter = accountContainer;
    this.payeesFilter = categoryContainer;
    // filterContentContainer is the only field here taken straight from its own parameter with no
    // second name.
    this.filterContentContainer = filterContentContainer;
    // Radio aliases: rbAllDates is sortAllRadio, rbCurrentMonth sortDateRadio, rbLastMonth
    // monthRadio, rbLastThreeMonths customRadio, rbLastSixMonths yearRadio, rbLastYear
    // sortNameRadio, rbYearToDate resetRadio and rbCustomRange weekRadio; checking one name checks
    // the other, since both fields hold one button.
    this.rbAllDates = sortAllRadio;
    this.rbCurrentMonth = sortDateRadio;
    this.rbLastMonth = monthRadio;
    this.rbLastThreeMonths = customRadio;
    this.rbLastSixMonths = yearRadio;
    this.rbLastYear = sortNameRadio;
    this.rbYearToDate = resetRadio;
    this.rbCustomRange = weekRadio;
    // tvStartDate and tvEndDate share their views with startDateText and endDateText.
    this.tvStartDate = startDateText;
    this.tvEndDate = endDateText;
  }

  /**
   * Implemented by the Impl, which stores the filter, sets dirty flag 0x1, notifies property 2 and
   * requests a rebind.
   */
  public abstract void setFilter(TransactionFilter filter);

  public static FragmentTransactionFilterBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates fragment_transaction_filter with no parent, so the root gets no container layout
    // parameters, and no binding component; the Impl constructor then maps the inflated views into
    // the fields.
    return new FragmentTransactionFilterBindingImpl(null,
        inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_transaction_filter, null, false));
  }
}

/*
 * Turns an inflated, tagged view into its data binding for the screens and panels listed here. A
 * call to getDataBinder passes a layout id, which the static layoutIds table turns into a case
 * number from 1 to 24. The view's tag must then match that layout's expected string before its
 * views are mapped into an array and handed to the binding's constructor. Most cases then set
 * every dirty flag, clear the matched tags, attach the binding to the root and call invalidateAll.
 * The two nested lookup classes pair the same ids and small indexes with readable names.
 */
package com.garnedor.bestbudget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.helpers.CommonHelpers;

import com.garnedor.bestbudget.databinding.FragmentAccountSelectionBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentAccountTypeBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentAccountsBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentAddAccountBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentAddEditPayeeBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentBudgetBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentCategoryDetailsBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentCategoryTransactionsBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentCloseAccountBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentCrudCategoriesBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentHiddenCategoriesBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentIncomeBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentManageCategoriesBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentNewCategoryAndGroupBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentPayeesBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentRearrangeCategoryBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentSearchCategoryBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentShowClosedAccountsBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentTransactionFilterBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentTransactionsDatumBindingImpl;
import com.garnedor.bestbudget.databinding.FragmentTransactionsHomeBindingImpl;
import com.garnedor.bestbudget.databinding.LayoutAllocateByBindingImpl;
import com.garnedor.bestbudget.databinding.LayoutBottomsheetTransactionOptionsBinding;
import com.garnedor.bestbudget.databinding.LayoutBudgetOverviewBinding;
import com.garnedor.bestbudget.databinding.LayoutGlobalAllocationBindingImpl;
import com.garnedor.bestbudget.databinding.LayoutToolbarBinding;
import com.garnedor.bestbudget.databinding.LayoutToolbarBindingImpl;
import com.garnedor.bestbudget.databinding.RowItemManageCategoryGroupBinding;
import com.garnedor.bestbudget.utils.CurrencyEditText;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding library can ask this class for bindings. It
 * answers only for the 24 ids in layoutIds, returns null for any other id, and names one library
 * mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are case numbers 1 to 24 for the switch in getDataBinder.
     * Each key also appears in InnerLayoutIdLookup, paired there with the tag string the matching
     * case checks. The capacity of 24 equals the number of entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Case numbers rise with the keys, so the order of the keys is the order of the cases. For
        // example, a call with 2131558483 gets 1 and reaches the fragment_account_selection case.
        layoutIds.put(2131558483, 1);
        layoutIds.put(2131558484, 2);
        layoutIds.put(2131558485, 3);
        layoutIds.put(2131558486, 4);
        layoutIds.put(2131558487, 5);
        layoutIds.put(2131558491, 6);
        layoutIds.put(2131558495, 7);
        layoutIds.put(2131558498, 8);
        layoutIds.put(2131558500, 9);
        layoutIds.put(2131558502, 10);
        layoutIds.put(2131558511, 11);
        layoutIds.put(2131558512, 12);
        layoutIds.put(2131558515, 13);
        layoutIds.put(2131558520, 14);
        layoutIds.put(2131558525, 15);
        layoutIds.put(2131558527, 16);
        layoutIds.put(2131558530, 17);
        layoutIds.put(2131558534, 18);
        layoutIds.put(2131558539, 19);
        layoutIds.put(2131558540, 20);
        layoutIds.put(2131558541, 21);
        layoutIds.put(2131558549, 22);
        layoutIds.put(2131558557, 23);
        // The last entry gives 24, the layout_toolbar case, which InnerLayoutIdLookup pairs with
        // the same key.
        layoutIds.put(2131558562, 24);
    }

    // Finds a required view of an included layout, failing with its resource name when it is missing
    private static View requireChildView(View root, int id) {
        // The lookup runs within root for the given id. Only a null result is treated as failure,
        // and the matched child is returned unchecked for the caller to cast.
        View child = ViewBindings.a(id, root);
        // A missing child stops the whole binding at once, instead of leaving a null field that
        // would fail later at some distant use.
        if (child == null) {
            // getResourceName turns the numeric id into its resource name, so the error names the
            // view. If the id has no resource name, that lookup throws instead of this message.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return child;
    }

    /**
     * Returns a fresh one-element list on every call. It holds a new instance of the base adapters
     * library's mapper, so the library can consult that mapper too.
     */
    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Builds the binding for a view that has a single root. It returns null for unknown ids,
     * throws RuntimeException when the view has no tag and throws IllegalArgumentException when
     * the tag belongs to a different layout. A successful case maps the view's descendants into an
     * Object array whose slot numbers are fixed per layout, casts chosen slots into constructor
     * arguments and leaves the binding ready for its first evaluation.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, and no entry maps to 0. So the check
        // below is how an id outside the table is told apart: for example, any id not put in the
        // static block reaches return null.
        int layoutId = layoutIds.get(i);
        if (layoutId > 0) {
            // The tag is read before any mapping, because every case compares it against that
            // layout's expected string.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case ends in a return or a throw, so none falls through. Values 1 to 24 from
            // layoutIds each have a case, which leaves the final return null for unknown ids only.
            switch (layoutId) {
                case 1:
                    // The string is compared against the tag with equals called on the literal, so
                    // the tag may be any object. A tag for another layout, even one that is also
                    // in the table, fails here.
                    if ("layout/fragment_account_selection_0".equals(tag)) {
                        // The requested count of 17 sizes the array so every slot used below, up
                        // to 16, is in range. The null argument means no included layouts are
                        // treated as bindings in this layout.
                        Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 17, null, FragmentAccountSelectionBindingImpl.viewIdMap);
                        // Only some slots become constructor arguments. Slot 0 is used just below,
                        // while slots 1, 6, 10 and 14 are mapped but not kept by this constructor.
                        FragmentAccountSelectionBindingImpl impl = new FragmentAccountSelectionBindingImpl(component, view, (LinearLayoutCompat) mapBindings[5], (AppCompatImageView) mapBindings[2], (AppCompatImageView) mapBindings[3], (LinearLayoutCompat) mapBindings[13], (AppCompatTextView) mapBindings[4], (LinearLayoutCompat) mapBindings[9], (RecyclerView) mapBindings[8], (RecyclerView) mapBindings[16], (RecyclerView) mapBindings[12], (AppCompatTextView) mapBindings[7], (AppCompatTextView) mapBindings[15], (AppCompatTextView) mapBindings[11]);
                        // Minus one sets every bit, marking every binding expression as changed so
                        // that the first evaluation writes them all.
                        impl.dirtyFlags = -1;
                        ((LinearLayoutCompat) mapBindings[0]).setTag(null);
                        // Attaches the binding to the root view so the view can be traced back to
                        // its binding. This step comes after the root's own tag is cleared on the
                        // line above, since that tag was only needed for the match.
                        impl.setRootTag(view);
                        // Requests a full rebind. Together with the all-set flags, this makes the
                        // first pass push every value into the views.
                        impl.invalidateAll();
                        return impl;
                    }
                    // The message combines the unexpected tag with the layout's name, so a wrong
                    // inflation shows which tag actually arrived.
                    String message = CommonHelpers.concatObject(tag, "The tag for fragment_account_selection is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                // Follows the same steps as case 1, but the flag field on this binding is named
                // pendingFlags, and slot 1 becomes a ComposeView.
                case 2:
                    if ("layout/fragment_account_type_0".equals(tag)) {
                        // Only two slots are mapped: the root in slot 0 and the ComposeView in
                        // slot 1.
                        Object[] mapBindings2 = ViewDataBinding.mapBindings(component, view, 2, null, FragmentAccountTypeBindingImpl.idToIndex);
                        FragmentAccountTypeBindingImpl impl2 = new FragmentAccountTypeBindingImpl(component, view, (ComposeView) mapBindings2[1]);
                        impl2.pendingFlags = -1;
                        ((LinearLayoutCompat) mapBindings2[0]).setTag(null);
                        impl2.setRootTag(view);
                        impl2.invalidateAll();
                        return impl2;
                    }
                    String message2 = CommonHelpers.concatObject(tag, "The tag for fragment_account_type is invalid. Received: ");
                    throw new IllegalArgumentException(message2);
                // This layout is bound without any mapping in this method: the view goes straight
                // to the two-argument constructor once its tag matches.
                case 3:
                    if ("layout/fragment_accounts_0".equals(tag)) {
                        return new FragmentAccountsBindingImpl(component, view);
                    }
                    String message3 = CommonHelpers.concatObject(tag, "The tag for fragment_accounts is invalid. Received: ");
                    throw new IllegalArgumentException(message3);
                case 4:
                    if ("layout/fragment_add_account_0".equals(tag)) {
                        // 43 slots are mapped. The constructor receives 27 of them, cast to their
                        // widget types, including four CurrencyEditText fields.
                        Object[] mapBindings3 = ViewDataBinding.mapBindings(component, view, 43, null, FragmentAddAccountBindingImpl.idToIndex);
                        FragmentAddAccountBindingImpl impl3 = new FragmentAddAccountBindingImpl(component, view, (ConstraintLayout) mapBindings3[8], (AppCompatImageView) mapBindings3[2], (AppCompatButton) mapBindings3[42], (RelativeLayout) mapBindings3[35], (AppCompatEditText) mapBindings3[7], (CurrencyEditText) mapBindings3[37], (CurrencyEditText) mapBindings3[20], (CurrencyEditText) mapBindings3[32], (AppCompatEditText) mapBindings3[38], (CurrencyEditText) mapBindings3[24], (ConstraintLayout) mapBindings3[17], (RelativeLayout) mapBindings3[31], (ConstraintLayout) mapBindings3[25], (AppCompatImageView) mapBindings3[5], (AppCompatImageView) mapBindings3[9], (ConstraintLayout) mapBindings3[21], (AppCompatTextView) mapBindings3[36], (AppCompatTextView) mapBindings3[19], (AppCompatTextView) mapBindings3[23], (CardView) mapBindings3[41], (AppCompatImageView) mapBindings3[18], (AppCompatImageView) mapBindings3[22], (AppCompatTextView) mapBindings3[3], (AppCompatTextView) mapBindings3[11], (AppCompatTextView) mapBindings3[16], (AppCompatTextView) mapBindings3[40], (AppCompatTextView) mapBindings3[15]);
                        impl3.pendingFlags = -1;
                        ((ConstraintLayout) mapBindings3[0]).setTag(null);
                        impl3.setRootTag(view);
                        impl3.invalidateAll();
                        return impl3;
                    }
                    String message4 = CommonHelpers.concatObject(tag, "The tag for fragment_add_account is invalid. Received: ");
                    throw new IllegalArgumentException(message4);
                // Like case 3, this match goes straight to the two-argument constructor.
                case 5:
                    if ("layout/fragment_add_edit_payee_0".equals(tag)) {
                        return new FragmentAddEditPayeeBindingImpl(component, view);
                    }
                    String message5 = CommonHelpers.concatObject(tag, "The tag for fragment_add_edit_payee is invalid. Received: ");
                    throw new IllegalArgumentException(message5);
                case 6:
                    if ("layout/fragment_budget_0".equals(tag)) {
                        // Slot 2 holds the root of the included overview layout as a plain view.
                        // It is wrapped below by hand instead of through an included-layouts
                        // table, which is passed as null here.
                        Object[] mapBindings4 = ViewDataBinding.mapBindings(component, view, 16, null, FragmentBudgetBindingImpl.viewIdToIndex);
                        // Starts as null so the binding can still be built when slot 2 is empty.
                        // In that case FragmentBudgetBindingImpl receives a null overview.
                        LayoutBudgetOverviewBinding budgetOverview = null;
                        // The overview is checked and wrapped only when its root was actually
                        // found during mapping.
                        if (mapBindings4[2] != null) {
                            View overviewRoot = (View) mapBindings4[2];
                            // Views the overview layout requires although its binding keeps none of them
                            requireChildView(overviewRoot, 2131362120);
                            requireChildView(overviewRoot, 2131362121);
                            requireChildView(overviewRoot, 2131362122);
                            requireChildView(overviewRoot, 2131362123);
                            requireChildView(overviewRoot, 2131362234);
                            requireChildView(overviewRoot, 2131362307);
                            requireChildView(overviewRoot, 2131362443);
                            requireChildView(overviewRoot, 2131362854);
                            requireChildView(overviewRoot, 2131363143);
                            requireChildView(overviewRoot, 2131363144);
                            requireChildView(overviewRoot, 2131363146);
                            requireChildView(overviewRoot, 2131363147);
                            // The checks above and below run in order, so the first missing view
                            // throws before the overview binding exists. Only these eight text
                            // views are passed to the constructor.
                            AppCompatTextView overviewText1 = (AppCompatTextView) requireChildView(overviewRoot, 2131363224);
                            AppCompatTextView overviewText2 = (AppCompatTextView) requireChildView(overviewRoot, 2131363225);
                            AppCompatTextView overviewText3 = (AppCompatTextView) requireChildView(overviewRoot, 2131363226);
                            AppCompatTextView overviewText4 = (AppCompatTextView) requireChildView(overviewRoot, 2131363227);
                            requireChildView(overviewRoot, 2131363258);
                            AppCompatTextView overviewText5 = (AppCompatTextView) requireChildView(overviewRoot, 2131363264);
                            AppCompatTextView overviewText6 = (AppCompatTextView) requireChildView(overviewRoot, 2131363265);
                            AppCompatTextView overviewText7 = (AppCompatTextView) requireChildView(overviewRoot, 2131363266);
                            AppCompatTextView overviewText8 = (AppCompatTextView) requireChildView(overviewRoot, 2131363267);
                            // The overview root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            budgetOverview = new LayoutBudgetOverviewBinding((ConstraintLayout) overviewRoot, overviewText1, overviewText2, overviewText3, overviewText4, overviewText5, overviewText6, overviewText7, overviewText8);
                        }
                        // The overview binding goes in as the fourth argument, between the
                        // ComposeView in slot 13 and the image views.
                        FragmentBudgetBindingImpl impl4 = new FragmentBudgetBindingImpl(component, view, (AppCompatTextView) mapBindings4[5], (RelativeLayout) mapBindings4[6], (ComposeView) mapBindings4[13], budgetOverview, (AppCompatImageView) mapBindings4[11], (AppCompatImageView) mapBindings4[4], (AppCompatImageView) mapBindings4[10], (RelativeLayout) mapBindings4[14], (AppCompatTextView) mapBindings4[8]);
                        // Sets every dirty bit here, after the overview is built, so the first
                        // evaluation covers all expressions.
                        impl4.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings4[0]).setTag(null);
                        ((CoordinatorLayout) mapBindings4[1]).setTag(null);
                        // Both slot 0 and slot 1 have their tags cleared on the two lines above,
                        // because both carried tags only for this match.
                        impl4.setRootTag(view);
                        impl4.invalidateAll();
                        return impl4;
                    }
                    String message6 = CommonHelpers.concatObject(tag, "The tag for fragment_budget is invalid. Received: ");
                    throw new IllegalArgumentException(message6);
                case 7:
                    if ("layout/fragment_category_details_0".equals(tag)) {
                        // 43 slots are mapped. Slot 1 reaches the constructor and is then read
                        // back through the iconTwo field.
                        Object[] mapBindings5 = ViewDataBinding.mapBindings(component, view, 43, null, FragmentCategoryDetailsBindingImpl.viewIdMap);
                        FragmentCategoryDetailsBindingImpl impl5 = new FragmentCategoryDetailsBindingImpl(component, view, (RelativeLayout) mapBindings5[10], (AppCompatTextView) mapBindings5[11], (AppCompatTextView) mapBindings5[8], (LinearLayoutCompat) mapBindings5[22], (RelativeLayout) mapBindings5[23], (RelativeLayout) mapBindings5[29], (RelativeLayout) mapBindings5[26], (ConstraintLayout) mapBindings5[38], (LinearLayoutCompat) mapBindings5[15], (LinearLayoutCompat) mapBindings5[19], (AppCompatTextView) mapBindings5[42], (CardView) mapBindings5[14], (AppCompatTextView) mapBindings5[36], (LinearLayout) mapBindings5[13], (AppCompatImageView) mapBindings5[16], (AppCompatImageView) mapBindings5[1], (AppCompatImageView) mapBindings5[39], (AppCompatImageView) mapBindings5[20], (AppCompatImageView) mapBindings5[34], (AppCompatTextView) mapBindings5[6], (AppCompatTextView) mapBindings5[27], (AppCompatTextView) mapBindings5[24], (AppCompatTextView) mapBindings5[30], (AppCompatTextView) mapBindings5[3], (ConstraintLayout) mapBindings5[33], (CardView) mapBindings5[18], (LinearLayoutCompat) mapBindings5[32], (AppCompatTextView) mapBindings5[12], (AppCompatTextView) mapBindings5[17], (AppCompatTextView) mapBindings5[9], (AppCompatTextView) mapBindings5[28], (AppCompatTextView) mapBindings5[5], (AppCompatTextView) mapBindings5[25], (AppCompatTextView) mapBindings5[41], (AppCompatTextView) mapBindings5[7], (AppCompatTextView) mapBindings5[31], (AppCompatTextView) mapBindings5[4], (AppCompatTextView) mapBindings5[21], (CurrencyEditText) mapBindings5[37]);
                        impl5.dirtyFlags = -1;
                        // The image view in slot 1 had a tag that was used for mapping. Clearing
                        // it through the field keeps the old tag from lingering on the view.
                        impl5.iconTwo.setTag(null);
                        ((NestedScrollView) mapBindings5[0]).setTag(null);
                        impl5.setRootTag(view);
                        impl5.invalidateAll();
                        return impl5;
                    }
                    String message7 = CommonHelpers.concatObject(tag, "The tag for fragment_category_details is invalid. Received: ");
                    throw new IllegalArgumentException(message7);
                case 8:
                    if ("layout/fragment_category_transactions_0".equals(tag)) {
                        // 12 slots are mapped. Slots 1, 4 and 5 are not passed to the constructor.
                        Object[] mapBindings6 = ViewDataBinding.mapBindings(component, view, 12, null, FragmentCategoryTransactionsBindingImpl.viewIdToIndex);
                        FragmentCategoryTransactionsBindingImpl impl6 = new FragmentCategoryTransactionsBindingImpl(component, view, (LinearLayout) mapBindings6[6], (AppCompatEditText) mapBindings6[7], (AppCompatImageView) mapBindings6[3], (AppCompatImageView) mapBindings6[8], (LinearLayoutCompat) mapBindings6[11], (RecyclerView) mapBindings6[10], (AppCompatTextView) mapBindings6[2], (AppCompatTextView) mapBindings6[9]);
                        impl6.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings6[0]).setTag(null);
                        impl6.setRootTag(view);
                        impl6.invalidateAll();
                        return impl6;
                    }
                    String message8 = CommonHelpers.concatObject(tag, "The tag for fragment_category_transactions is invalid. Received: ");
                    throw new IllegalArgumentException(message8);
                case 9:
                    if ("layout/fragment_close_account_0".equals(tag)) {
                        // Unlike most cases, an included-layouts table is passed. This makes the
                        // included toolbar in slot 3 arrive as a LayoutToolbarBinding rather than
                        // as a view, which is why it is cast to that type.
                        Object[] mapBindings7 = ViewDataBinding.mapBindings(component, view, 29, FragmentCloseAccountBindingImpl.includedLayouts, FragmentCloseAccountBindingImpl.viewIdToIndex);
                        FragmentCloseAccountBindingImpl impl7 = new FragmentCloseAccountBindingImpl(component, view, (AppCompatButton) mapBindings7[12], (AppCompatButton) mapBindings7[13], (LinearLayoutCompat) mapBindings7[19], (AppCompatButton) mapBindings7[28], (RelativeLayout) mapBindings7[10], (LayoutToolbarBinding) mapBindings7[3], (LinearLayoutCompat) mapBindings7[25], (LinearLayoutCompat) mapBindings7[22], (LinearLayoutCompat) mapBindings7[18], (RecyclerView) mapBindings7[21], (RecyclerView) mapBindings7[27], (RecyclerView) mapBindings7[24], (AppCompatTextView) mapBindings7[17], (LinearLayoutCompat) mapBindings7[8], (AppCompatTextView) mapBindings7[7], (RelativeLayout) mapBindings7[15], (AppCompatTextView) mapBindings7[2], (AppCompatTextView) mapBindings7[9], (TextView) mapBindings7[6], (AppCompatTextView) mapBindings7[11]);
                        // Sets the flags before the included binding is linked below, matching the
                        // order in the other cases.
                        impl7.dirtyFlags = -1;
                        // The toolbar binding is read back from the new binding's field, and is
                        // null when the toolbar was not present.
                        ViewDataBinding viewDataBinding = impl7.toolbarBinding;
                        if (viewDataBinding != null) {
                            // Links the included toolbar binding back to its parent binding, so
                            // the two are connected before the first rebind.
                            viewDataBinding.mContainingBinding = impl7;
                        }
                        ((ConstraintLayout) mapBindings7[0]).setTag(null);
                        ((LinearLayoutCompat) mapBindings7[1]).setTag(null);
                        // Clears the title text's tag after those of slots 0 and 1, because it too
                        // carried a tag only for mapping.
                        impl7.titleText.setTag(null);
                        impl7.setRootTag(view);
                        impl7.invalidateAll();
                        return impl7;
                    }
                    String message9 = CommonHelpers.concatObject(tag, "The tag for fragment_close_account is invalid. Received: ");
                    throw new IllegalArgumentException(message9);
                case 10:
                    if ("layout/fragment_crud_categories_0".equals(tag)) {
                        Object[] mapBindings8 = ViewDataBinding.mapBindings(component, view, 8, null, FragmentCrudCategoriesBindingImpl.viewIdToIndex);
                        // The row layout in slot 2 is bound through
                        // RowItemManageCategoryGroupBinding.bind when present, and null goes to
                        // the constructor otherwise, so a missing row does not stop the binding.
                        FragmentCrudCategoriesBindingImpl impl8 = new FragmentCrudCategoriesBindingImpl(component, view, (LinearLayoutCompat) mapBindings8[1], (AppCompatImageView) mapBindings8[4], (AppCompatImageView) mapBindings8[5], mapBindings8[2] != null ? RowItemManageCategoryGroupBinding.bind((View) mapBindings8[2]) : null, (RecyclerView) mapBindings8[7]);
                        impl8.dirtyFlags = -1;
                        // Clears the tag on the field built from slot 1, as well as the root's tag
                        // on the next line.
                        impl8.rootLayout.setTag(null);
                        ((ConstraintLayout) mapBindings8[0]).setTag(null);
                        impl8.setRootTag(view);
                        impl8.invalidateAll();
                        return impl8;
                    }
                    String message10 = CommonHelpers.concatObject(tag, "The tag for fragment_crud_categories is invalid. Received: ");
                    throw new IllegalArgumentException(message10);
                case 11:
                    if ("layout/fragment_hidden_categories_0".equals(tag)) {
                        Object[] mapBindings9 = ViewDataBinding.mapBindings(component, view, 7, null, FragmentHiddenCategoriesBindingImpl.viewIdMap);
                        // Slot 2 is mapped but not kept, while the button in slot 3 and the list
                        // in slot 4 are.
                        FragmentHiddenCategoriesBindingImpl impl9 = new FragmentHiddenCategoriesBindingImpl(component, view, (AppCompatImageView) mapBindings9[1], (LinearLayoutCompat) mapBindings9[6], (RecyclerView) mapBindings9[4], (TextView) mapBindings9[5], (AppCompatButton) mapBindings9[3]);
                        impl9.dirtyFlags = -1;
                        // The back button from slot 1 had a tag for mapping, which is cleared
                        // here.
                        impl9.backButton.setTag(null);
                        ((ConstraintLayout) mapBindings9[0]).setTag(null);
                        impl9.setRootTag(view);
                        impl9.invalidateAll();
                        return impl9;
                    }
                    String message11 = CommonHelpers.concatObject(tag, "The tag for fragment_hidden_categories is invalid. Received: ");
                    throw new IllegalArgumentException(message11);
                case 12:
                    if ("layout/fragment_income_0".equals(tag)) {
                        // 37 slots are mapped. The root in slot 0 is a ScrollView, as the cast
                        // below requires.
                        Object[] mapBindings10 = ViewDataBinding.mapBindings(component, view, 37, null, FragmentIncomeBindingImpl.VIEW_IDS);
                        FragmentIncomeBindingImpl impl10 = new FragmentIncomeBindingImpl(component, view, (LinearLayout) mapBindings10[14], (LinearLayout) mapBindings10[10], (AppCompatTextView) mapBindings10[2], (LinearLayout) mapBindings10[18], (AppCompatButton) mapBindings10[35], (CardView) mapBindings10[34], (CurrencyEditText) mapBindings10[3], (AppCompatEditText) mapBindings10[25], (AppCompatImageView) mapBindings10[15], (AppCompatImageView) mapBindings10[11], (AppCompatImageView) mapBindings10[19], (AppCompatImageView) mapBindings10[23], (AppCompatImageView) mapBindings10[7], (AppCompatImageView) mapBindings10[27], (AppCompatImageView) mapBindings10[31], (LinearLayout) mapBindings10[22], (LinearLayout) mapBindings10[6], (LinearLayout) mapBindings10[26], (LinearLayout) mapBindings10[30], (AppCompatButton) mapBindings10[36], (AppCompatToggleButton) mapBindings10[4], (AppCompatTextView) mapBindings10[5], (AppCompatTextView) mapBindings10[13], (AppCompatTextView) mapBindings10[32], (AppCompatTextView) mapBindings10[17], (AppCompatTextView) mapBindings10[21], (AppCompatTextView) mapBindings10[9], (AppCompatTextView) mapBindings10[29], (AppCompatTextView) mapBindings10[33]);
                        impl10.dirtyFlags = -1;
                        ((ScrollView) mapBindings10[0]).setTag(null);
                        impl10.setRootTag(view);
                        impl10.invalidateAll();
                        return impl10;
                    }
                    String message12 = CommonHelpers.concatObject(tag, "The tag for fragment_income is invalid. Received: ");
                    throw new IllegalArgumentException(message12);
                case 13:
                    if ("layout/fragment_manage_categories_0".equals(tag)) {
                        Object[] mapBindings11 = ViewDataBinding.mapBindings(component, view, 9, null, FragmentManageCategoriesBindingImpl.viewIdMap);
                        // Seven slots are mapped and five of them are kept, with the sort button
                        // coming from slot 1.
                        FragmentManageCategoriesBindingImpl impl11 = new FragmentManageCategoriesBindingImpl(component, view, (CardView) mapBindings11[7], (AppCompatImageView) mapBindings11[5], (AppCompatImageView) mapBindings11[4], (AppCompatImageView) mapBindings11[1], (RecyclerView) mapBindings11[6]);
                        impl11.dirtyFlags = -1;
                        impl11.sortButton.setTag(null);
                        ((ConstraintLayout) mapBindings11[0]).setTag(null);
                        impl11.setRootTag(view);
                        impl11.invalidateAll();
                        return impl11;
                    }
                    String message13 = CommonHelpers.concatObject(tag, "The tag for fragment_manage_categories is invalid. Received: ");
                    throw new IllegalArgumentException(message13);
                case 14:
                    if ("layout/fragment_new_category_and_group_0".equals(tag)) {
                        // The two radio buttons in slots 5 and 6 and their RadioGroup in slot 4
                        // are passed separately.
                        Object[] mapBindings12 = ViewDataBinding.mapBindings(component, view, 11, null, FragmentNewCategoryAndGroupBindingImpl.VIEW_IDS);
                        FragmentNewCategoryAndGroupBindingImpl impl12 = new FragmentNewCategoryAndGroupBindingImpl(component, view, (AppCompatRadioButton) mapBindings12[5], (AppCompatRadioButton) mapBindings12[6], (AppCompatEditText) mapBindings12[9], (AppCompatEditText) mapBindings12[3], (LinearLayoutCompat) mapBindings12[7], (AppCompatImageView) mapBindings12[2], (RadioGroup) mapBindings12[4], (RecyclerView) mapBindings12[8], (AppCompatButton) mapBindings12[10]);
                        impl12.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings12[0]).setTag(null);
                        impl12.setRootTag(view);
                        impl12.invalidateAll();
                        return impl12;
                    }
                    String message14 = CommonHelpers.concatObject(tag, "The tag for fragment_new_category_and_group is invalid. Received: ");
                    throw new IllegalArgumentException(message14);
                case 15:
                    if ("layout/fragment_payees_0".equals(tag)) {
                        Object[] mapBindings13 = ViewDataBinding.mapBindings(component, view, 17, null, FragmentPayeesBindingImpl.VIEW_IDS);
                        // 17 slots are mapped. The filter button and the empty text, from slots 1
                        // and 2, both have their tags cleared below.
                        FragmentPayeesBindingImpl impl13 = new FragmentPayeesBindingImpl(component, view, (AppCompatImageView) mapBindings13[7], (AppCompatImageView) mapBindings13[5], (LinearLayout) mapBindings13[11], (AppCompatEditText) mapBindings13[12], (AppCompatImageView) mapBindings13[13], (AppCompatImageView) mapBindings13[1], (AppCompatTextView) mapBindings13[2], (RecyclerView) mapBindings13[16], (ConstraintLayout) mapBindings13[9], (SwipeRefreshLayout) mapBindings13[15], (AppCompatTextView) mapBindings13[6], (AppCompatTextView) mapBindings13[14]);
                        impl13.dirtyFlags = -1;
                        impl13.filterButton.setTag(null);
                        ((ConstraintLayout) mapBindings13[0]).setTag(null);
                        impl13.emptyText.setTag(null);
                        impl13.setRootTag(view);
                        impl13.invalidateAll();
                        return impl13;
                    }
                    String message15 = CommonHelpers.concatObject(tag, "The tag for fragment_payees is invalid. Received: ");
                    throw new IllegalArgumentException(message15);
                case 16:
                    if ("layout/fragment_rearrange_category_0".equals(tag)) {
                        Object[] mapBindings14 = ViewDataBinding.mapBindings(component, view, 5, null, FragmentRearrangeCategoryBindingImpl.VIEW_IDS);
                        // Slot 4 must be a DragDropSwipeRecyclerView, or the cast throws
                        // ClassCastException.
                        FragmentRearrangeCategoryBindingImpl impl14 = new FragmentRearrangeCategoryBindingImpl(component, view, (AppCompatImageView) mapBindings14[2], (AppCompatImageView) mapBindings14[3], (DragDropSwipeRecyclerView) mapBindings14[4]);
                        impl14.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings14[0]).setTag(null);
                        impl14.setRootTag(view);
                        impl14.invalidateAll();
                        return impl14;
                    }
                    String message16 = CommonHelpers.concatObject(tag, "The tag for fragment_rearrange_category is invalid. Received: ");
                    throw new IllegalArgumentException(message16);
                case 17:
                    if ("layout/fragment_search_category_0".equals(tag)) {
                        Object[] mapBindings15 = ViewDataBinding.mapBindings(component, view, 14, null, FragmentSearchCategoryBindingImpl.viewIdMap);
                        // 14 slots are mapped. Slot 1 and slots 4, 5 and 13 are not passed to the
                        // constructor.
                        FragmentSearchCategoryBindingImpl impl15 = new FragmentSearchCategoryBindingImpl(component, view, (LinearLayout) mapBindings15[6], (AppCompatEditText) mapBindings15[7], (AppCompatImageView) mapBindings15[3], (AppCompatImageView) mapBindings15[2], (AppCompatImageView) mapBindings15[8], (ConstraintLayout) mapBindings15[12], (RecyclerView) mapBindings15[11], (RecyclerView) mapBindings15[10], (AppCompatTextView) mapBindings15[9]);
                        impl15.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings15[0]).setTag(null);
                        impl15.setRootTag(view);
                        impl15.invalidateAll();
                        return impl15;
                    }
                    String message17 = CommonHelpers.concatObject(tag, "The tag for fragment_search_category is invalid. Received: ");
                    throw new IllegalArgumentException(message17);
                case 18:
                    if ("layout/fragment_show_closed_accounts_0".equals(tag)) {
                        Object[] mapBindings16 = ViewDataBinding.mapBindings(component, view, 23, null, FragmentShowClosedAccountsBindingImpl.viewIdMap);
                        // 23 slots are mapped. The constructor takes three list groups, each a
                        // container with a RecyclerView and a text view.
                        FragmentShowClosedAccountsBindingImpl impl16 = new FragmentShowClosedAccountsBindingImpl(component, view, (AppCompatImageView) mapBindings16[2], (LinearLayoutCompat) mapBindings16[11], (LinearLayoutCompat) mapBindings16[10], (LinearLayoutCompat) mapBindings16[19], (RelativeLayout) mapBindings16[6], (LinearLayoutCompat) mapBindings16[15], (RecyclerView) mapBindings16[14], (RecyclerView) mapBindings16[22], (RecyclerView) mapBindings16[18], (SwipeRefreshLayout) mapBindings16[8], (AppCompatTextView) mapBindings16[13], (AppCompatTextView) mapBindings16[21], (AppCompatTextView) mapBindings16[17]);
                        impl16.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings16[0]).setTag(null);
                        impl16.setRootTag(view);
                        impl16.invalidateAll();
                        return impl16;
                    }
                    String message18 = CommonHelpers.concatObject(tag, "The tag for fragment_show_closed_accounts is invalid. Received: ");
                    throw new IllegalArgumentException(message18);
                case 19:
                    if ("layout/fragment_transaction_filter_0".equals(tag)) {
                        // Like cases 3 and 5, this match goes straight to the two-argument
                        // constructor.
                        return new FragmentTransactionFilterBindingImpl(component, view);
                    }
                    String message19 = CommonHelpers.concatObject(tag, "The tag for fragment_transaction_filter is invalid. Received: ");
                    throw new IllegalArgumentException(message19);
                case 20:
                    if ("layout/fragment_transactions_datum_0".equals(tag)) {
                        // 40 slots are mapped. Slot 2 is the root of the bottom sheet options
                        // layout, which is wrapped by hand below.
                        Object[] mapBindings17 = ViewDataBinding.mapBindings(component, view, 40, null, FragmentTransactionsDatumBindingImpl.viewIdToIndex);
                        // Stays null when slot 2 is empty, and the binding is then built without
                        // the options panel.
                        LayoutBottomsheetTransactionOptionsBinding transactionOptions = null;
                        if (mapBindings17[2] != null) {
                            View optionsRoot = (View) mapBindings17[2];
                            // The first required child is only checked. The image view and list
                            // that follow become the options binding's fields.
                            requireChildView(optionsRoot, 2131362119);
                            AppCompatImageView optionsIcon = (AppCompatImageView) requireChildView(optionsRoot, 2131362460);
                            RecyclerView optionsList = (RecyclerView) requireChildView(optionsRoot, 2131362962);
                            transactionOptions = new LayoutBottomsheetTransactionOptionsBinding((ConstraintLayout) optionsRoot, optionsIcon, optionsList);
                        }
                        // The options binding goes in as the fifteenth argument. The container in
                        // slot 1 becomes the summaryContainer field.
                        FragmentTransactionsDatumBindingImpl impl17 = new FragmentTransactionsDatumBindingImpl(component, view, (RelativeLayout) mapBindings17[1], (AppCompatTextView) mapBindings17[18], (AppCompatTextView) mapBindings17[20], (AppCompatTextView) mapBindings17[22], (ConstraintLayout) mapBindings17[16], (RelativeLayout) mapBindings17[14], (RelativeLayout) mapBindings17[12], (RelativeLayout) mapBindings17[29], (ComposeView) mapBindings17[3], (MaterialDivider) mapBindings17[31], (LinearLayout) mapBindings17[25], (AppCompatEditText) mapBindings17[26], (CardView) mapBindings17[36], (AppCompatImageView) mapBindings17[37], transactionOptions, (AppCompatImageView) mapBindings17[6], (AppCompatImageView) mapBindings17[27], (AppCompatImageView) mapBindings17[8], (AppCompatImageView) mapBindings17[9], (AppCompatImageView) mapBindings17[10], (LinearLayoutCompat) mapBindings17[35], (RecyclerView) mapBindings17[32], (RecyclerView) mapBindings17[34], (Button) mapBindings17[39], (SwipeRefreshLayout) mapBindings17[33], (AppCompatTextView) mapBindings17[7], (RelativeLayout) mapBindings17[5], (AppCompatTextView) mapBindings17[28], (AppCompatTextView) mapBindings17[30], (CardView) mapBindings17[38]);
                        impl17.dirtyFlags = -1;
                        // Clears the mapping tag on the slot 1 container through its field, before
                        // the root's tag.
                        impl17.summaryContainer.setTag(null);
                        ((ConstraintLayout) mapBindings17[0]).setTag(null);
                        impl17.setRootTag(view);
                        impl17.invalidateAll();
                        return impl17;
                    }
                    String message20 = CommonHelpers.concatObject(tag, "The tag for fragment_transactions_datum is invalid. Received: ");
                    throw new IllegalArgumentException(message20);
                case 21:
                    if ("layout/fragment_transactions_home_0".equals(tag)) {
                        Object[] mapBindings18 = ViewDataBinding.mapBindings(component, view, 7, null, FragmentTransactionsHomeBindingImpl.viewIdToIndex);
                        // The root is a ScrollView, and a ViewPager2 in slot 5 and a TabLayout in
                        // slot 6 are passed together.
                        FragmentTransactionsHomeBindingImpl impl18 = new FragmentTransactionsHomeBindingImpl(component, view, (AppCompatImageView) mapBindings18[3], (ViewPager2) mapBindings18[5], (TabLayout) mapBindings18[6], (AppCompatTextView) mapBindings18[2], (RelativeLayout) mapBindings18[1]);
                        impl18.dirtyFlags = -1;
                        ((ScrollView) mapBindings18[0]).setTag(null);
                        impl18.setRootTag(view);
                        impl18.invalidateAll();
                        return impl18;
                    }
                    String message21 = CommonHelpers.concatObject(tag, "The tag for fragment_transactions_home is invalid. Received: ");
                    throw new IllegalArgumentException(message21);
                case 22:
                    if ("layout/layout_allocate_by_0".equals(tag)) {
                        Object[] mapBindings19 = ViewDataBinding.mapBindings(component, view, 8, null, LayoutAllocateByBindingImpl.viewIdMap);
                        // Eight slots are mapped. The close icon in slot 1 has its tag cleared
                        // below.
                        LayoutAllocateByBindingImpl impl19 = new LayoutAllocateByBindingImpl(component, view, (AppCompatTextView) mapBindings19[3], (AppCompatTextView) mapBindings19[7], (AppCompatImageView) mapBindings19[1], (RecyclerView) mapBindings19[6], (AppCompatTextView) mapBindings19[4], (AppCompatTextView) mapBindings19[5]);
                        impl19.dirtyFlags = -1;
                        impl19.closeIcon.setTag(null);
                        ((ConstraintLayout) mapBindings19[0]).setTag(null);
                        impl19.setRootTag(view);
                        impl19.invalidateAll();
                        return impl19;
                    }
                    String message22 = CommonHelpers.concatObject(tag, "The tag for layout_allocate_by is invalid. Received: ");
                    throw new IllegalArgumentException(message22);
                case 23:
                    if ("layout/layout_global_allocation_0".equals(tag)) {
                        Object[] mapBindings20 = ViewDataBinding.mapBindings(component, view, 12, null, LayoutGlobalAllocationBindingImpl.viewIdIndex);
                        // Unlike the other cases, slot 0, the root itself, is passed to the
                        // constructor as the container field.
                        LayoutGlobalAllocationBindingImpl impl20 = new LayoutGlobalAllocationBindingImpl(component, view, (LinearLayoutCompat) mapBindings20[0], (CardView) mapBindings20[6], (CardView) mapBindings20[3], (CardView) mapBindings20[9], (AppCompatImageView) mapBindings20[2], (AppCompatTextView) mapBindings20[4], (AppCompatTextView) mapBindings20[7], (AppCompatTextView) mapBindings20[10], (AppCompatTextView) mapBindings20[8], (AppCompatTextView) mapBindings20[5], (AppCompatTextView) mapBindings20[11]);
                        impl20.dirtyFlags = -1;
                        // The root's tag is cleared through the container field, because the root
                        // and the container are the same view.
                        impl20.container.setTag(null);
                        // This case stores the binding on the view under a keyed tag instead of
                        // calling setRootTag.
                        view.setTag(2131362244, impl20);
                        impl20.invalidateAll();
                        return impl20;
                    }
                    String message23 = CommonHelpers.concatObject(tag, "The tag for layout_global_allocation is invalid. Received: ");
                    throw new IllegalArgumentException(message23);
                case 24:
                    // Like cases 3, 5 and 19, this match goes straight to the two-argument
                    // constructor.
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(component, view);
                    }
                    String message24 = CommonHelpers.concatObject(tag, "The tag for layout_toolbar is invalid. Received: ");
                    throw new IllegalArgumentException(message24);
            }
        }
        // Reached only when the id was not in layoutIds.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // Checked in order, the length test runs first, so viewArr[0] is never read from an empty
        // array. An unknown id also returns null before any tag is read.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a known id whose first view has no tag. A known id with a tagged first
        // view returns null above, so no case here builds a binding from several views.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The static block runs once, when the class is first used. It pairs the indexes 0 to 13 with
     * property names.
     */
    public static class InnerBrLookup {
        static {
            // The array holds exactly the 14 entries put below. Index 0 is "_all" and the other
            // names follow in alphabetical order.
            SparseArray sparseArray = new SparseArray(14);
            sparseArray.put(0, "_all");
            sparseArray.put(1, "centerTitle");
            sparseArray.put(2, "fragment");
            sparseArray.put(3, "isBackAvailable");
            sparseArray.put(4, "isMenuAvailable");
            sparseArray.put(5, "isOptionBtnAvailable");
            sparseArray.put(6, "isSearchBar");
            sparseArray.put(7, "isShowAddBtn");
            sparseArray.put(8, "onAddNewPress");
            sparseArray.put(9, "onBackPress");
            sparseArray.put(10, "onMenuPress");
            sparseArray.put(11, "onOptionPress");
            sparseArray.put(12, "title");
            sparseArray.put(13, "viewModel");
        }
    }

    /**
     * Pairs each key of layoutIds with the tag string its switch case compares against. For
     * example, 2131558491 pairs with "layout/fragment_budget_0", the tag case 6 requires.
     */
    public static class InnerLayoutIdLookup {
        static {
            // The capacity of 24 matches the 12 calls below, each passing two id and tag pairs.
            HashMap hashMap = new HashMap(24);
            // Each call takes the first id, then the map, then the first tag, followed by the
            // second id and its tag.
            CommonHelpers.putTwoEntries(2131558483, hashMap, "layout/fragment_account_selection_0", 2131558484, "layout/fragment_account_type_0");
            CommonHelpers.putTwoEntries(2131558485, hashMap, "layout/fragment_accounts_0", 2131558486, "layout/fragment_add_account_0");
            CommonHelpers.putTwoEntries(2131558487, hashMap, "layout/fragment_add_edit_payee_0", 2131558491, "layout/fragment_budget_0");
            CommonHelpers.putTwoEntries(2131558495, hashMap, "layout/fragment_category_details_0", 2131558498, "layout/fragment_category_transactions_0");
            CommonHelpers.putTwoEntries(2131558500, hashMap, "layout/fragment_close_account_0", 2131558502, "layout/fragment_crud_categories_0");
            CommonHelpers.putTwoEntries(2131558511, hashMap, "layout/fragment_hidden_categories_0", 2131558512, "layout/fragment_income_0");
            CommonHelpers.putTwoEntries(2131558515, hashMap, "layout/fragment_manage_categories_0", 2131558520, "layout/fragment_new_category_and_group_0");
            CommonHelpers.putTwoEntries(2131558525, hashMap, "layout/fragment_payees_0", 2131558527, "layout/fragment_rearrange_category_0");
            CommonHelpers.putTwoEntries(2131558530, hashMap, "layout/fragment_search_category_0", 2131558534, "layout/fragment_show_closed_accounts_0");
            CommonHelpers.putTwoEntries(2131558539, hashMap, "layout/fragment_transaction_filter_0", 2131558540, "layout/fragment_transactions_datum_0");
            CommonHelpers.putTwoEntries(2131558541, hashMap, "layout/fragment_transactions_home_0", 2131558549, "layout/layout_allocate_by_0");
            CommonHelpers.putTwoEntries(2131558557, hashMap, "layout/layout_global_allocation_0", 2131558562, "layout/layout_toolbar_0");
        }
    }
}

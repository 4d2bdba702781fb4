/*
 * Compose rows for editing budget category groups and the categories inside them. GroupItem draws
 * a header row with an options menu, a name field, an error icon and an add button, then renders
 * each of the group's categories as a CategoryItem. Every edit, selection and add request goes up
 * through onCategorySelected, typed as Any: a copied CategoryData, a copied CategoryGroup, a new
 * CategoryData, or a Pair of action string and group. The caller must therefore tell these apart
 * by type. DropDownMenuCategory is shared by both rows and picks its action strings from
 * showExtraItem.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.CategoryGroupInputField
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.core.ui.util.crop
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup

/**
 * The row keeps no copy of the name. The text field shows category.categoryName, and each
 * keystroke sends a renamed copy upward, so the text only changes once the caller passes the
 * updated category back in.
 */
@Composable
fun CategoryItem(
    category: CategoryData,
    isErrorStateOn: Boolean,
    onCategorySelected: (Any) -> Unit,
    onCategoryAction: (String, CategoryData) -> Unit,
    modifier: Modifier
) {
    // Local focus flag. It drives the border colour and hides the error icon while the user is
    // typing.
    val isFieldFocused = remember { mutableStateOf(false) }
    // Whether this row's options menu is open. It is kept per row and reset by dismiss or by
    // choosing an option.
    val isMenuExpanded = remember { mutableStateOf(false) }

    val bgColor = NewAppColors.screenBackground
    //region border colors
    val focusBorderColor = NewAppColors.focusBorder
    // Focus takes precedence over error. The error border depends only on category.isError, while
    // the error icon below also requires isErrorStateOn.
    val borderColor = if (isFieldFocused.value) {
        focusBorderColor
    } else if (category.isError) {
        NewAppColors.error
    } else {
        NewAppColors.Border
    }
    //endregion
    val fieldBorder = Modifier
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(4.dp)
        )

    // The background is applied before the caller's modifier, so padding passed in from GroupItem
    // is painted with the screen background.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(bgColor)
            .then(modifier)
    ) {
        // A fixed 15dp gap sits above every category row, in addition to any padding from the
        // caller.
        Spacer(modifier = Modifier.height(15.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(20.dp))
                    // weight(1f) gives the input box all the row width left after the spacers and
                    // trailing icons.
                    Box(
                        modifier = Modifier
                            .background(NewAppColors.white)
                            .weight(1f)
                            .heightIn(min = 30.dp)
                            .then(fieldBorder),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // A null name is shown as an empty field rather than failing.
                        BasicTextField(
                            value = category.categoryName.orEmpty(),
                            onValueChange = { newName: String ->
                                onCategorySelected(category.copy(categoryName = newName))
                            },
                            textStyle = TextStyle(
                                color = NewAppColors.textBody,
                                fontSize = 14.sp,
                            ),
                            singleLine = true,
                            decorationBox = { innerTextField: @Composable () -> Unit ->
                                Box(contentAlignment = Alignment.TopStart) {
                                    // The placeholder appears only for a null or empty name. It is
                                    // drawn in the same Box as innerTextField, so the cursor sits
                                    // over it.
                                    if (category.categoryName.isNullOrEmpty()) {
                                        Text(
                                            "Enter Category Name",
                                            style = TextStyle(
                                                color = Color.Gray,
                                            ),
                                            fontSize = 12.sp,
                                        )
                                    }
                                    innerTextField()
                                }
                            },
                            modifier =
                                Modifier
                                    .padding(start = 10.dp)
                                    .fillMaxSize()
                                    .onFocusChanged {
                                        // hasFocus also counts focus held by a child, which keeps
                                        // the flag true while the inner text field is being
                                        // edited.
                                        isFieldFocused.value = it.hasFocus
                                    }
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))

                    // Tapping the more icon reports the category as selected before opening the
                    // menu, so the caller knows which row the menu belongs to.
                    iconComponent(
                        icon = R.drawable.ic_more,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable {
                                onCategorySelected(category)
                                isMenuExpanded.value = true
                            }
                    )

                    // If error show error icon, else just an padding space
                    if (category.isError && !isFieldFocused.value && isErrorStateOn) {
                        Spacer(modifier = Modifier.width(12.dp))
                        iconComponent(
                            icon = Icons.Rounded.Error,
                            modifier = Modifier.size(18.dp),
                            tint = NewAppColors.error
                        )
                        Spacer(modifier = Modifier.width(30.dp))
                    } else {
                        Spacer(modifier = Modifier.width(30.dp))
                    }
                }
            }

            // Anchor of the options menu at the top end of the item
            Box(contentAlignment = Alignment.TopEnd) {
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Choosing an option closes the menu and re-reports the category as selected,
                    // then passes the action string with the category. The menu also calls
                    // onDismissRequest afterwards, so the flag is cleared twice.
                    DropDownMenuCategory(
                        expanded = isMenuExpanded.value,
                        showExtraItem = true,
                        onDismissRequest = {
                            isMenuExpanded.value = false
                        },
                        onOptionSelected = { selectedValue: String ->
                            isMenuExpanded.value = false
                            onCategorySelected(category)
                            onCategoryAction(selectedValue, category)
                        }
                    )
                }
            }
        }
    }
}

/**
 * With showExtraItem true it is the category menu, with hide_category, delete_category and
 * switch_group. With false it is the group menu, offering only hide_group and delete_group.
 */
@Composable
fun DropDownMenuCategory(
    expanded: Boolean,
    showExtraItem: Boolean,
    onDismissRequest: () -> Unit,
    onOptionSelected: (String) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    // Each offset is tuned to its anchor: the category menu sits in a top-end box, while the group
    // menu sits inline next to the group's icon.
    val menuOffset = if (showExtraItem) {
        DpOffset(x = (-68).dp, y = 10.dp)
    } else {
        DpOffset(x = 24.dp, y = (-12).dp)
    }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.crop(8f),
        offset = menuOffset,
        shape = shape,
        containerColor = NewAppColors.menuBackground,
        tonalElevation = 4.dp,
        shadowElevation = 4.dp
    ) {
        // Each item reports its action string first and then requests dismissal, so callers see
        // the action before the menu closes.
        DropdownMenuItem(
            text = { Text("Hide") },
            onClick = {
                onOptionSelected(if (showExtraItem) "hide_category" else "hide_group")
                onDismissRequest()
            }
        )
        HorizontalDivider(thickness = 0.3.dp, color = NewAppColors.outline)
        DropdownMenuItem(
            text = { Text("Delete") },
            onClick = {
                onOptionSelected(if (showExtraItem) "delete_category" else "delete_group")
                onDismissRequest()
            }
        )
        // The divider and the Change Group item are added only for categories, so the group menu
        // has two entries and one divider.
        if (showExtraItem) {
            HorizontalDivider(thickness = 0.3.dp, color = NewAppColors.outline)
            DropdownMenuItem(
                text = { Text("Change Group") },
                onClick = {
                    onOptionSelected("switch_group")
                    onDismissRequest()
                }
            )
        }
    }
}

/**
 * Renders one group header and its category list. Category menu actions reach onCategoryAction
 * through CategoryItem, but group menu actions are sent only through onCategorySelected.
 */
@Composable
fun GroupItem(
    group: CategoryGroup,
    isErrorStateOn: Boolean,
    onCategorySelected: (Any) -> Unit,
    onCategoryAction: (String, CategoryData) -> Unit,
) {
    // Menu state for this group's header only; each CategoryItem holds its own.
    val isMenuExpanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(NewAppColors.categoryGroupBackground)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .heightIn(min = 45.dp)
                    .border(
                        width = 0.3.dp, color = NewAppColors.outline
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                iconComponent(
                    icon = R.drawable.ic_more,
                    modifier = Modifier
                        .size(18.dp)
                        .clickable {
                            onCategorySelected(group)
                            isMenuExpanded.value = true
                        }
                )
                // The menu sits directly in the Row after the icon. A group action is sent as
                // Pair(action, group), for example "delete_group" to group, instead of through
                // onCategoryAction.
                DropDownMenuCategory(
                    expanded = isMenuExpanded.value,
                    showExtraItem = false,
                    onDismissRequest = {
                        isMenuExpanded.value = false
                    },
                    onOptionSelected = { selectedValue: String ->
                        isMenuExpanded.value = false
                        onCategorySelected(selectedValue to group)
                    }
                )

                // Like the category field, each edit sends a renamed copy of the group upward and
                // relies on the caller to feed it back.
                CategoryGroupInputField(
                    groupName = group.categoryGroupName.orEmpty(),
                    multiAction = { newName: String ->
                        onCategorySelected(group.copy(categoryGroupName = newName))
                    },
                    modifier = Modifier.weight(1f)
                )

                // No space is reserved for this icon, so the weighted name field gains 18dp
                // whenever the icon is hidden.
                if (group.isError && isErrorStateOn) {
                    iconComponent(
                        icon = Icons.Rounded.Error,
                        modifier = Modifier.size(18.dp),
                        tint = NewAppColors.error
                    )
                }
                Spacer(modifier = Modifier.width(20.dp))

                val plusColor = Color(0xFF909090)
                iconComponent(
                    icon = Icons.Rounded.Add,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // The plus button requests a new category by sending a CategoryData
                            // built with only categoryGroupId, which lets the caller attach it to
                            // this group.
                            onCategorySelected(
                                CategoryData(
                                    categoryGroupId = group.categoryGroupId
                                )
                            )
                        },
                    tint = plusColor

                )
                Spacer(modifier = Modifier.width(25.dp))
            }
            // An empty category list collapses with an animation instead of leaving an empty
            // Column.
            AnimatedVisibility(
                visible = group.categories.isNotEmpty()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // For three categories, index 0 gets top 5dp, index 2 gets bottom 20dp, and
                    // index 1 gets none. The lastIndex == 0 case is checked first because
                    // otherwise a single category would match index == 0 and lose its bottom
                    // padding.
                    val lastIndex = group.categories.lastIndex
                    group.categories.forEachIndexed { index, category ->
                        val paddingValues = when {
                            lastIndex == 0                -> Modifier.padding(top = 5.dp, bottom = 20.dp)
                            index == 0                    -> Modifier.padding(top = 5.dp)
                            index == lastIndex -> Modifier.padding(bottom = 20.dp)
                            else                          -> Modifier
                        }

                        // The padding is passed positionally as the modifier and lands after the
                        // row's background, so the gap above and below the list keeps the screen
                        // background colour.
                        CategoryItem(
                            category,
                            isErrorStateOn,
                            onCategorySelected,
                            onCategoryAction,
                            paddingValues
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws a single-line text input with a leading icon, a placeholder and a rounded grey background,
 * while the caller owns the text through value and onValueChange. Focus is kept in local
 * remembered state that onFocusEvent updates. That flag chooses the icon and, together with
 * isError, the border colour. The caller's modifier shapes the decoration Row, not the editable
 * field. keyboardOptions is built from keyboardType and imeAction unless the caller passes it
 * whole.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun filledTextField(
    value: String = "",
    placeholder: String,
    isError: Boolean = false,
    focusedIconId: Int,
    normalIconId: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholderTextSize: TextUnit = 14.sp,
    textColor: Color = NewAppColors.textBody,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    ),
) {
    // This flag survives recomposition but resets when the field leaves composition. It is written
    // only from onFocusEvent, so the icon and border follow real focus changes.
    var isFocused by androidx.compose.runtime.remember { mutableStateOf(false) }
    val icon = if (isFocused) focusedIconId else normalIconId
    // Typed text is always 14.sp, while placeholderTextSize affects only the placeholder, so the
    // two sizes can differ.
    val textStyle = TextStyle.Default.copy(color = textColor, fontSize = 14.sp)
    // The text field itself gets only the focus modifiers. Size, clip, background and border sit
    // on the Row inside decorationBox, so the caller's modifier acts on the whole decorated row.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        textStyle = textStyle,
        modifier = Modifier
            .onFocusEvent { focusState ->
                isFocused = focusState.isFocused
            }
            .clearFocusOnKeyboardDismiss(),
        decorationBox = { innerTextField ->
            val color = when {
                // Error takes precedence over focus: a focused field with isError true still shows
                // the error border, and an unfocused valid field has a transparent border.
                isError -> NewAppColors.error
                isFocused -> NewAppColors.focusBorder
                else -> Color.Transparent
            }
            Row(
                verticalAlignment = Alignment.CenterVertically, modifier = modifier
                    .heightIn(min = 40.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF0F0F0))
                    .border(1.dp, color, RoundedCornerShape(8.dp))
            ) {
                HorizontalSpacer(12)
                Image(painterResource(icon), null)
                HorizontalSpacer(12)
                // While value is empty the placeholder is drawn beneath the inner text field.
                Box(contentAlignment = Alignment.CenterStart) {
                    if (value.isEmpty()) {
                        RegularText(placeholder, fontSize = placeholderTextSize)
                    }
                    innerTextField()
                }
                HorizontalSpacer(12)
            }
        }
    )
}

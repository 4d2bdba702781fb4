/*
 * Draws a single-line text field for a category group name, built on BasicTextField with a
 * decoration box that adds padding and shows a grey placeholder while the text is empty.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun CategoryGroupInputField(
	groupName: String,
	multiAction: (String) -> Any?,
	modifier: Modifier
) {
	// The field always displays groupName and passes every edit to multiAction, whose result is
	// discarded. The caller must store the new text and pass it back as groupName, or typing will
	// not change what is shown.
	BasicTextField(
		value = groupName,
		onValueChange = { multiAction(it) },
		modifier = modifier,
        textStyle = TextStyle(color = NewAppColors.textBody, fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
		singleLine = true,
		keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
		keyboardActions = KeyboardActions(onDone = {
		}),
		decorationBox = { innerTextField ->
			Box(
				modifier = Modifier.padding(16.dp),
				contentAlignment = Alignment.TopStart
			) {
				// Placeholder shown while the field is empty
				if (groupName.isEmpty()) {
					Text(
						text = "Enter Category Group Name",
						fontSize = 12.sp,
                        style = TextStyle(color = Color.Gray)
					)
				}
				// innerTextField is drawn after the placeholder in the same Box, so the cursor and
				// text sit on top of it. BasicTextField expects the decoration box to call
				// innerTextField exactly once.
				innerTextField()
			}
		}
	)
}

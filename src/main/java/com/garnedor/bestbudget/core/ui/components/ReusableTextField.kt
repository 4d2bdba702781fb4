/*
 * Provides two controlled single-line text inputs, each drawn inside a custom container whose
 * border changes with focus: a centered numeric code field and a general configurable field. In
 * both, the caller owns the text, so an edit shows only after the caller passes the new value back
 * through the text or value parameter. Each keeps a remembered FocusRequester attached to its
 * BasicTextField and lets a ripple-free clickable on the container forward taps to it. A saveable
 * boolean, set from onFocusChanged, picks one of two border modifiers, and an animated hint
 * appears in the decoration box while the value is empty.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Code entry field: a centered, letter-spaced input on a numeric keyboard, inset 90dp on each
 * side, showing "Enter Code" while empty and forwarding every edit unchanged to onValueChange.
 */
@Composable
fun OtpInputField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit
) {

    // Shared with clickable so the container can take taps without drawing its own press
    // indication.
    val interactionSource = remember { MutableInteractionSource() }

    // Highlighted border while focused
    var hasValidOtp by rememberSaveable { mutableStateOf(false) }
    // Remembered once, so the requester passed to focusRequester and the one called on tap stay
    // the same instance across recompositions.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Used to dynamically color the border of the container
    val borderModifier =
        if (hasValidOtp) ModifierComponents.primaryBorder else ModifierComponents.greyBorderAlt

    /// TextField should be inside this
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = NewAppColors.selectionHandle,
            backgroundColor = Color.Transparent,
        )
    ) {

        // Custom otp field type
        Box(
            modifier = modifier
                .padding(horizontal = 90.dp)
                .background(NewAppColors.fieldBackground)
                .heightIn(min = 40.dp)
                .height(IntrinsicSize.Max)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null // Disables ripple
                ) {
                    // Tapping anywhere in the container, including the padding around the text,
                    // moves focus into the text field.
                    focusRequester.value.requestFocus()
                }
                .then(borderModifier),
            contentAlignment = Alignment.Center
        )
        {


            // The keyboard type only asks the input method for a number pad; onValueChange below
            // does not filter, so non-digit text that still arrives is passed on.
            val basicTextFieldOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            )
            // The focus callback here is the only writer of hasValidOtp, so the border follows
            // focus and says nothing about the code itself.
            val basicTextFieldModifier = Modifier
                .fillMaxSize()
                .focusRequester(focusRequester.value)
                .onFocusChanged { focusState ->
                    hasValidOtp = focusState.isFocused
                }
            // The 4sp letter spacing and centered alignment space the typed digits evenly across
            // the field.
            val basicTextFieldTextStyle = TextStyle(
                color = NewAppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold, // 600
                letterSpacing = 4.sp,
                textAlign = TextAlign.Center
            )
            // Edits are passed through with no length check, so any length limit is up to the
            // caller.
            BasicTextField(
                value = text,
                onValueChange = { newText ->
                    onValueChange(newText)
                },
                modifier = basicTextFieldModifier,
                keyboardOptions = basicTextFieldOptions,
                singleLine = true,
                textStyle = basicTextFieldTextStyle,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Box stacks its children, so the centered input and the hint below are
                        // drawn over each other instead of side by side.
                        innerTextField()


                        // Hint shown while empty
                        val hintModifier = Modifier.fillMaxWidth()
                        // Uses the unscoped AnimatedVisibility, so the hint keeps its default
                        // fade-and-expand enter and shrink-and-fade exit when the first character
                        // is typed or the last one deleted.
                        AnimatedVisibility(
                            visible = text.isEmpty(),
                            modifier = hintModifier
                        ) {
                            // Light weight at the same 14sp and color sets the hint apart from the
                            // SemiBold input text.
                            Text(
                                text = "Enter Code",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.width(14.dp))
        }
    }
}

/**
 * Configurable single-line field with a length cap, a focus-dependent border pair, an optional
 * hint and hooks for focus changes and for receiving the FocusRequester.
 */
@Composable
fun ReusableTextField(
    modifier: Modifier,
    outerModifier: Modifier,
    outerPadding: Dp = 14.dp,
    arrangementHorizontal: Arrangement.Horizontal,
    value: String,
    onValueChange: (String) -> Unit,
    inputLimit: () -> Unit = {},
    cornerRadius: Dp,
    hint: String = "",
    inputLimitNum: Int = 30,
    basicTextFieldTextStyle: TextStyle = TextStyle(
        color = Color.Black, // change it to whatever you like
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    topHorizontalBorder: Modifier = ModifierComponents.primaryBorder,
    leadingBorder: Modifier = ModifierComponents.greyBorder,
    enabled: Boolean = true,
    onFocusChange: (FocusState) -> Unit = {},
    keyboardActions: (FocusRequester) -> Unit = {},
    basicTextFieldOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text  // or Number, Phone, etc.
    )
) {

    // Lets the container be clickable with indication disabled, matching the code field.
    val interactionSource = remember { MutableInteractionSource() }

    // Highlighted border while focused
    var hasValidOtp by rememberSaveable { mutableStateOf(false) }
    // One requester per call site, kept across recompositions, so the instance handed to
    // keyboardActions stays valid for later focus requests.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Hands the focus requester to the caller
    keyboardActions(focusRequester.value)

    // Used to dynamically color the border of the container
    val borderModifier =
        if (hasValidOtp) topHorizontalBorder else leadingBorder

    /// TextField should be inside this
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = NewAppColors.selectionHandle,
            backgroundColor = Color.Transparent,
        )
    ) {

        // Custom text field container
        Row(
            modifier = modifier
                .heightIn(min = cornerRadius)
                .then(outerModifier)
                .height(IntrinsicSize.Max)
                .background(NewAppColors.fieldBackground)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null // Disables ripple
                ) {
                    // The clickable is added before the border, so the whole bordered row is a tap
                    // target that focuses the inner field.
                    focusRequester.value.requestFocus()
                }
                .then(borderModifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            // outerModifier is applied to the container, the text field and the decoration column,
            // so any size or padding it carries takes effect at all three levels.
            val basicTextFieldModifier = Modifier
                .then(outerModifier)
                .fillMaxHeight()
                .focusRequester(focusRequester.value)
                .onFocusChanged { focusState ->
                    hasValidOtp = focusState.isFocused
                    // The border flag is updated before the caller's callback, so both see the
                    // same focus event.
                    onFocusChange(focusState)
                }

            // Length check: lastIndex < inputLimitNum means length ≤ inputLimitNum. With the
            // default 30, a 30-character edit (lastIndex 29) is accepted and a 31-character one
            // (lastIndex 30) is rejected; an empty string gives lastIndex -1 and always passes.
            BasicTextField(
                value = value,
                onValueChange = { newText ->
                    // Limit input length
                    val lastIndex = newText.length - 1
                    if (lastIndex < inputLimitNum) {
                        // Only accepted edits reach the caller, so the displayed value changes
                        // only after the caller stores and returns this text.
                        onValueChange(newText)
                    } else {
                        // A rejected edit is dropped whole, so a paste that would pass the cap
                        // leaves the old value unchanged instead of being cut down, and inputLimit
                        // is called instead.
                        inputLimit()
                    }
                },
                modifier = basicTextFieldModifier,
                keyboardOptions = basicTextFieldOptions,
                singleLine = true,
                enabled = enabled,
                textStyle = basicTextFieldTextStyle,
                decorationBox = { innerTextField ->
                    Column(
                        modifier = Modifier
                            .then(outerModifier)
                            .fillMaxHeight()
                            .padding(horizontal = outerPadding),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // In this Column the hint is placed under the input line instead of over
                        // it.
                        innerTextField()


                        // Hint shown while empty
                        this@Row.AnimatedVisibility(
                            visible = value.isEmpty(),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The caller's arrangementHorizontal positions the hint across the
                            // full width, independent of how the input text is aligned.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = arrangementHorizontal,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Takes alignment and font size from the input's text style so the
                                // hint lines up and sizes like the typed text; maxLines = 1 keeps
                                // it on a single line.
                                EllipsizedText(
                                    text = hint,
                                    textAlign = basicTextFieldTextStyle.textAlign,
                                    fontSize = basicTextFieldTextStyle.fontSize,
                                    modifier = Modifier.padding(horizontal = outerPadding),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}

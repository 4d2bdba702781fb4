/*
 * Function2 that holds every argument of an AmountComponent call so Compose can run it again with
 * a Composer. invoke ignores the incoming flag value and sets bit 0 of the stored changed flags.
 * It passes them through updateChangedFlags, calls AmountComponent with the stored amount, styling
 * and defaults, and returns Unit.
 */
package com.garnedor.bestbudget.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountLambda implements Function2 {
	public final double amount;
	public final Modifier modifier;
	public final long color;
	public final FontWeight fontWeight;
	public final TextAlign textAlign;
	public final long fontSize;
	public final long smallFontSize;
	public final int maxLines;
	public final int changed;
	public final int defaults;

	public AmountLambda(double amount, Modifier modifier, long color, FontWeight fontWeight, TextAlign textAlign, long fontSize, long smallFontSize, int maxLines, int changed, int defaults) {
		this.amount = amount;
		this.modifier = modifier;
		this.color = color;
		this.fontWeight = fontWeight;
		this.textAlign = textAlign;
		this.fontSize = fontSize;
		this.smallFontSize = smallFontSize;
		this.maxLines = maxLines;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Unit result;
		int lines;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		int flags = this.changed;
		flags |= 1;
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
		lines = this.maxLines;
		flags = this.defaults;
		// Argument order differs from the constructor: fontSize goes third and color sixth, after
		// textAlign.
		AmountComponentKt.AmountComponent(this.amount, this.modifier, this.fontSize, this.fontWeight, this.textAlign, this.color, this.smallFontSize, lines, composer, changedFlags, flags);
		result = Unit.INSTANCE;
		return result;
	}
}

/*
 * Packs either an icon or an icon button into one object and renders it when invoked. Each
 * secondary constructor fixes mode and stores its arguments in shared slots: mode 0 keeps the
 * modifier in payload, and mode 1 keeps the click callback in payload and Modifier.Companion in
 * flag.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Classe che richiama la funzione dell'icona o quella del pulsante icona
 * in base al costruttore utilizzato
 * */

class IconComponentUpdater constructor(
    private val mode:Int,
    private val icon: Any,
    private val payload: Any,
    private val tint: Color,
    private val flag: Any?
) {
    //Icona
    constructor(
        icon: Any,
        modifier: Modifier,
        tint: Color
    ):this(
        mode = 0,
        icon = icon,
        payload = modifier,
        tint = tint,
        flag = 0
    )

    //IconBtn
    constructor(
        modifier: Modifier.Companion,
        iconId: Int,
        tint: Color,
        onClick: () -> Unit,
    ):this(
        mode = 1,
        icon = iconId,
        payload = onClick,
        tint = tint,
        flag = modifier
    )

    @Composable
    operator fun invoke(){
        // Each slot is cast back to the type its constructor stored. Any mode other than 0 or 1
        // can be set only through the primary constructor, and it draws nothing.
        when(mode){
            //icona
            0 ->iconComponent(
                icon,
                payload as Modifier,
                tint
            )
            //iconBtn
            1 -> iconButton(
                flag as Modifier.Companion,
                icon as Int,
                tint,
                payload as () -> Unit
            )
        }
    }
}

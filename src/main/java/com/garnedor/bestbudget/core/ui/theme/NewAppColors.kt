package com.garnedor.bestbudget.core.ui.theme

import com.garnedor.bestbudget.core.ui.theme.AppColors as C

/** The palette under the names the screens use; each is one of AppColors' named colours. */
object NewAppColors {
    // Surfaces and backgrounds
    val m = C.White
    val g = C.GrayFAFAFA
    val h = C.PaleCyanD5E9EB
    val s = C.GrayEDEDED
    val w = C.PaleBlueF4F7FA
    val k0 = C.PaleCyanD4F1F5
    @get:JvmName("getUpperM") val M = C.PaleCyanD9EEF1
    @get:JvmName("getUpperN") val N = C.PinkF5D7D7
    val background = C.White
    val screenBackground = C.GrayF5F5F5
    val cardBackground = C.White
    val itemBackground = C.White
    val fieldBackground = C.GrayF5F5F5
    val surface = C.White
    val surfaceColor = C.White
    val secondarySurface = C.PaleCyanF2F9FA
    val CONTENT_BACKGROUND = C.White
    val menuBackground = C.White
    val toolbarBackground = C.White
    val filterBackground = C.GrayF5F5F5
    val grayTint3 = C.GrayEDEDED2
    // Accent
    val j = C.Teal007284
    val G0 = C.Teal007284
    @get:JvmName("getUpperL") val L = C.Teal5FA1AC
    val accent = C.Teal008A9F
    val primary = C.Teal008A9F
    val foreground = C.Teal008A9F
    val appThemeColor = C.Teal008A9F
    val highlight = C.Teal008A9F
    val selectionHandle = C.Teal008A9F
    val progressIndicator = C.Teal008A9F
    val primaryButton = C.Teal008A9F
    val buttonEnabled = C.Teal008A9F
    val buttonBackground = C.Teal008A9F
    val iconTint = C.Teal008A9F
    val dialogAccent = C.Teal008A9F
    val defaultAction = C.Teal008A9F
    val defaultActionColor = C.Teal008A9F
    val ChangePlanAction = C.Teal008A9F
    val highlightAction = C.Green3E7740
    val highlightActionColor = C.Green3E7740
    val reactivateActionColor = C.Green3E7740
    val CurrentPlanAction = C.Green3E7740
    val UpdatePaymentAction = C.OrangeD08A45
    // Text
    @get:JvmName("getUpperB0") val B0 = C.Slate374244
    @get:JvmName("getUpperV") val V = C.Gray888888
    val k = C.Gray909090
    val textPrimary = C.Black
    val primaryText = C.Black
    val textTitle = C.Black
    val textLarge = C.Black
    val textSemiBold = C.Black
    val TEXT_COLOR = C.Black
    val textColor = C.Gray1A1A1A
    val textBody = C.Gray4A4A4A
    val textRegular = C.Gray4A4A4A
    val inputText = C.Gray4A4A4A
    val valueText = C.Gray4A4A4A
    val appContentColor = C.Gray4A4A4A
    val secondaryText = C.Gray707070
    val infoText = C.Gray707070
    val sectionHeader = C.Gray707070
    val mutedText = C.Gray909090
    val placeholderText = C.Gray909090
    val buttonText = C.White
    val upgradeButtonTextColor = C.White
    val tonalButtonTextColor = C.Teal007284
    val snackbarText = C.White
    // Lines, borders and disabled
    val p = C.Gray909090
    val r = C.Gray888888
    val E = C.Gray909090
    val c0 = C.Gray909090
    val x0 = C.GrayC9C9C9
    val Border = C.GrayC9C9C9
    val divider = C.GrayEDEDED
    val dividerColor = C.GrayC9C9C9
    val unselectedBorder = C.GrayC9C9C9
    val disabled = C.GrayC9C9C9
    val disabledButton = C.GrayC9C9C9
    val buttonDisabled = C.GrayC9C9C9
    val o = C.AmberFFB300
    // Amounts, errors and warnings
    @get:JvmName("getUpperH") val H = C.Green3E7740
    @get:JvmName("getUpperI") val I = C.RedE21818
    val v = C.RedE21818
    @get:JvmName("getUpperB") val B = C.RedB13737
    val Red700 = C.FirebrickB22222
    val destructive = C.RedE21818
    val cancelAction = C.RedE26262
    val logoutActionColor = C.RedE21818
    val alertActionColor = C.RedE26262
    val endSessionText = C.RedE21818
    val expiredStatus = C.RedE26262
    val pendingStatus = C.OrangeD08A45
    val unreadIndicator = C.PaleBlueDAF4FF
    val snackbarSuccessBackground = C.Green72B175
    val snackbarErrorBackground = C.RedE26262
    val incomeBackground = C.PaleGreenE9F5E7
    val incomeContent = C.Green3E7740
    val expenseBackground = C.PalePeachFDE9DD
    val expenseContent = C.RedE26262
    val transferBackground = C.PaleBlueDAF4FF
    val transferContent = C.Blue0083BC
    val dropDownItemColor = C.Gray4A4A4A
    val dialogForeground = C.White
    // Plans: Lite in blue, Essential in green
    val y = C.Green3E7740
    val liteColor = C.Blue0083BC2
    val essentialColor = C.Green72B1752
    @get:JvmName("getUpperC0") val C0 = C.PaleBlueE1F0F7
    val F0 = C.Blue0083BC
    val D0 = C.PaleGreenE9F5E7
    val E0 = C.Green72B175
    val billingLabelColor = C.Gray707070
    val billingLabelAccentColor = C.Teal008A9F
}

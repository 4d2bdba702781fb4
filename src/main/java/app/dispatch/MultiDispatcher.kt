package app.dispatch

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup

import androidx.arch.core.util.Function
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableMultiset
import com.google.common.net.MediaType
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.plaid.internal.A_2
import com.plaid.internal.Y9

import timber.log.Timber

/**
 * MultiDispatcher implements many single-method callback interfaces and picks behaviour through
 * the kind fixed at construction. Overrides without a when on kind act the same for every kind.
 */
public class MultiDispatcher(val kind: Int):ComponentFactory<Any?>,
    OnApplyWindowInsetsListener,DoubleFunction,TextInclusionStrategy,VisualTransformation,Function<Any?, Any?>,
OnFailureListener,SwipeRefreshLayout.OnChildScrollUpCallback,TransportScheduleCallback,ShapeAppearanceModel.CornerSizeUnaryOperator,
TextInputLayout.LengthCounter,com.google.common.base.Function<Any?, Any?>,LibraryVersionComponent.VersionExtractor,
ComponentRegistrarProcessor{
    /**
     * Hands back the registrar's own component list as is, with no filtering by this method.
     */
    override fun b(tag: ComponentRegistrar): List<Component<*>> {
      return  tag.components
    }

    /**
     * Kinds 0, 1 and 2 each select a distinct registrar call. Any other kind, negatives included,
     * falls through to TransportRegistrar.a, so an unexpected kind still yields a value instead of
     * failing.
     */
    override fun d(container: ComponentContainer?): Any? {
        return when(kind){
            0 -> AbtRegistrar.a(container)
            1 -> TransportRegistrar.c(container)
            2 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    /**
     * The string returned depends on kind, and it is an empty string, never null, whenever the
     * underlying data is absent.
     */
    override fun g(tag: Context): String? {
        when(kind){
            25 -> {
                // applicationInfo may be null, so the safe call keeps the value nullable; a target
                // of 34 is returned as "34".
                var targetSdkVersion:Int? = tag.applicationInfo?.targetSdkVersion
                return if (targetSdkVersion != null) targetSdkVersion.toString() else ""

            }
            26 -> {
                // Follows the same pattern as kind 25, reading the minimum SDK version instead.
                var minSdkVersion:Int? = tag.applicationInfo?.minSdkVersion
                return if (minSdkVersion != null) minSdkVersion.toString() else ""
            }
            27 -> {
                // The checks run in order and the first match wins, so a device reporting both
                // television and automotive features gets "tv". A device with none of the four
                // features gets "".
                if (tag.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    return "tv"
                } else if (tag.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    return  "watch"
                } else if (tag.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto"
                } else if (tag.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded"
                }else return ""
            }

            else ->{
                // Every kind other than 25, 26 and 27 lands here. getInstallerPackageName returns
                // null when no installer is recorded, which gives "".
                var installerPackageName: String? = tag.packageManager.getInstallerPackageName(tag.packageName)
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    override fun a(): Any?{
        return null
    }

    /**
     * Only an AbsoluteCornerSize is wrapped, in a ClampedCornerSize built from its a value. Any
     * other corner size, and null, passes through unchanged.
     */
    override fun c(cornerSize: CornerSize?): CornerSize?{
        if (cornerSize is AbsoluteCornerSize) {
            return ClampedCornerSize(cornerSize.a)
        }
        return cornerSize
    }

    /**
     * Treats a null editable as length zero, so the counter never throws on a missing field.
     */
    override fun f(text:Editable?):Int{
        return text?.length ?: 0
    }

    /**
     * Always answers false whatever the kind, so the child is treated as never able to scroll up.
     */
    override fun e(swipeRefreshLayout: SwipeRefreshLayout): Boolean {
        return false
    }

    override fun filter(text: AnnotatedString): TransformedText {
        return VisualTransformation.Companion.a(text)
    }

    override fun h(exception:Exception?){}

    /**
     * Logs the exception through Timber with a fixed message, whatever the kind.
     */
    override fun i(exception: Exception?){
        Timber.a.c(exception,"Failed to get appUpdateInfo in onResume")
    }

    /**
     * Kind 22 expects a Map, kind 23 a String and any other kind a Collection. A mismatched input
     * throws ClassCastException at the cast.
     */
    override fun apply(input: Any?): Any? {
        when(kind){
            22 -> return (input as Map<*,*>).keys.iterator()
            23 -> {
                val value = input as String
                // Quote the value unless it is a non-empty token
                if (!MediaType.g.n(value) || value.isEmpty()) {
                    // Reserves 16 characters beyond the value for the quotes and escapes; a
                    // 10-character value reserves 26.
                    val builder = StringBuilder(value.length + 16).append('"')
                    for (i in value.indices) {
                        val ch: Char = value.get(i)
                        // Carriage return, backslash and double quote each get a preceding
                        // backslash, so a"b becomes "a\"b" once the surrounding quotes are added.
                        if (ch == '\r' || ch == '\\' || ch == '"') builder.append('\\')
                        builder.append(ch)
                    }
                    builder.append('"')
                    return builder.toString()
                }else return value
            }
            else -> return ImmutableMultiset.s(input as Collection<Any>)
        }
    }

    /**
     * Kinds 6 and 7 select ColorSpaces functions, and every other kind uses Rgb.h.
     */
    override fun invoke(value: Double): Double {

        return  when(kind) {
            6 -> ColorSpaces.a(value)
            7 -> ColorSpaces.b(value)
            else ->  Rgb.h(value)
        }
    }

    /**
     * Kind 9 maps to c and kind 10 to a, and every other kind uses b from the companion.
     */
    override fun isIncluded(innerRect: Rect, outerRect: Rect): Boolean {
        return when(kind){
            9 -> TextInclusionStrategy.Companion.c(innerRect, outerRect)
            10 -> TextInclusionStrategy.Companion.a(innerRect, outerRect)
            else ->  TextInclusionStrategy.Companion.b(innerRect, outerRect)
        }
    }

    override fun onApplyWindowInsets(
        v: View?,
        insets: WindowInsetsCompat?
    ): WindowInsetsCompat {

        // Kinds 4 and 5 delegate to outside handlers. The remaining kinds read insets.e(519) and
        // copy its values into the view's margins.
        when(kind){
                4 -> return A_2.a(v,insets)
                5 -> return Y9.a(v,insets)
                15 -> {
                    // A null view or null insets throws NullPointerException, and layout params
                    // that are not MarginLayoutParams throw ClassCastException.
                    val systemBars = insets!!.e(519)
                    val params = v!!.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin=systemBars.d
                    params.topMargin=systemBars.b
                    // Assigning layoutParams back makes the view request a layout, so the changed
                    // margins take effect.
                    v.layoutParams=params
                    return WindowInsetsCompat.b
                }

                // Kind 14 performs the same bottom and top margin update as kind 15.
                14 -> {
                    val systemBars = insets!!.e(519)
                    val params = v!!.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin=systemBars.d
                    params.topMargin=systemBars.b
                    v.layoutParams=params
                    return WindowInsetsCompat.b
                }
                else ->  {
                    val systemBars = insets!!.e(519)
                    val params = v!!.layoutParams as ViewGroup.MarginLayoutParams
                    // The fallback sets only topMargin, so the view's bottom margin keeps its
                    // previous value.
                    params.topMargin=systemBars.b
                    v.layoutParams=params
                    return WindowInsetsCompat.b
                }
        }
    }

}

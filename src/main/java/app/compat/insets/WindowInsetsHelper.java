/*
 * Thin static wrappers over the platform window-insets animation API: reading an SDK extension
 * level, building animation bounds and animations, casting a listener, and driving a controller.
 * Nothing is stored, and each method forwards straight to the framework.
 */
package app.compat.insets;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static int getSdkExtensionVersion() {
        // Queries the extension version tied to API level 30, the level that added these insets
        // animation classes.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha is fixed at fully opaque and the fraction at 0.0, so only the inset values change
        // between calls.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlWindowInsetsAnimation(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // A duration of -1 asks for control with no predetermined duration, and no interpolator is
        // supplied.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }
}

/*
 * A Bundle callback whose invoke does nothing, for places that require a block.
 */
package com.garnedor.bestbudget.utils.extensions

import android.os.Bundle

class LaunchActivityBundleBlock3 : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {}
}

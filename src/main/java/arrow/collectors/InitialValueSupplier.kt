/*
 * Returns a starting value chosen by a fixed id: an AtomicInteger counter, zero, an empty list or
 * map, Unit, Compose state holders, the Firebase Messaging instance, serializers for singleton
 * destination objects, empty request objects, main-thread Handlers, or a directionality lookup
 * map. Most branches build a new object on each call, so separate invocations do not share mutable
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package arrow.collectors

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.garnedor.bestbudget.data.model.request.OverFundedToOverSpentTransferReq
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubNavDestination
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.CharDirectionality
import kotlinx.serialization.internal.ObjectSerializer

// Supplies the value selected by [id].
public class InitialValueSupplier(public val id: Int) : Function0<Any?> {

  /**
   * The argument is never read; the result always behaves as the supplier for id 5, which returns
   * Unit.
   */
  public constructor(other: InitialValueSupplier?) : this(5)

  public override operator fun invoke(): Any? {
    // Ids outside 0 to 28, negatives included, reach the final branch, which maps each
    // CharDirectionality's integer value to that constant.
    return when (id) {
      0 -> {
        AtomicInteger(0)
      }
      1 -> {
        0
      }
      2 -> {
        mutableListOf<Any?>()
      }
      3 -> {
        mutableMapOf<Any?, Any?>()
      }
      4 -> Unit
      5 -> Unit
      6 -> mutableStateOf(false)
      7 -> mutableStateOf(false)
      8 -> FirebaseMessaging.getInstance()
      // Manufacturer and model are read when invoked and joined with a single space.
      9 -> mutableStateOf(Build.MANUFACTURER + " " + Build.MODEL)
      10 -> mutableStateOf(false)
      // Each serializer pairs a fixed serial name with the object instance and no annotations, so
      // decoding yields that same instance.
      11 -> ObjectSerializer(
        "com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination.DeviceSetup",
        NavDestination.DeviceSetup,
        arrayOf<Annotation>()
      )
      12 -> ObjectSerializer(
        "com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination.RegisterDevice",
        NavDestination.RegisterDevice,
        arrayOf<Annotation>()
      )
      13 -> ObjectSerializer(
        "com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination.RestoreDevice",
        NavDestination.RestoreDevice,
        arrayOf<Annotation>()
      )
      14 -> mutableStateOf(true)
      15 -> mutableStateOf(false)
      16 -> ObjectSerializer(
        "com.garnedor.bestbudget.view.activity.subscription.navigation.SubNavDestination.ExpiredSubscription",
        SubNavDestination.ExpiredSubscription,
        arrayOf<Annotation>()
      )
      17 -> ObjectSerializer(
        "com.garnedor.bestbudget.view.activity.subscription.navigation.SubNavDestination.LoadSubscription",
        SubNavDestination.LoadSubscription,
        arrayOf<Annotation>()
      )
      18 -> mutableStateOf(false)
      19 -> mutableStateOf(true)
      20 -> mutableStateOf(false)
      21 -> mutableStateOf(false)
      22 -> ReorderAccountReq()
      23 -> OverFundedToOverSpentTransferReq()
      // A Handler on the main looper runs posted work on the main thread; ids 24 to 28 each get a
      // separate one.
      24 -> Handler(Looper.getMainLooper())
      25 -> Handler(Looper.getMainLooper())
      26 -> Handler(Looper.getMainLooper())
      27 -> Handler(Looper.getMainLooper())
      28 -> Handler(Looper.getMainLooper())
      else -> CharDirectionality.entries.associateBy { it.value }
    }
  }
}

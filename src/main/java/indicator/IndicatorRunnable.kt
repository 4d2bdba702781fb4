/*
 * A Runnable whose kind selects one action on a BaseDotsIndicator. Kinds 0 and 2 call
 * indicator.e() inside BaseDotsIndicator.h.run, and any kind other than 0, 1 or 2 calls it
 * directly. Kind 1 makes the size of indicator.a match g.count, and only when g.e() is true does
 * it then wire g up and call b.
 */
package indicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.a

class IndicatorRunnable(val indicator: BaseDotsIndicator, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {

            0 -> {
                BaseDotsIndicator.h.run { indicator.e() }
            }

            1 -> {
                BaseDotsIndicator.h.run {
                    // A null g throws NullPointerException through the !! operator. For example,
                    // size 3 with count 5 calls a(0) and a(1), and equal values skip both loops.
                    if (indicator.a.size < indicator.g?.count!!) {
                        // Not enough dots
                        for (i in 0..< (indicator.g?.count!! - indicator.a.size))
                            indicator.a(i)
                    } else if (indicator.a.size > indicator.g?.count!!) {
                        // Too much dots
                        for (i in 0..< (indicator.a.size - indicator.g!!.count))
                            indicator.g()
                    }
                    indicator.f()
                    for (dot in indicator.a) {
                        a(indicator.d.toInt(), dot)
                    }
                    if (indicator.g!!.e()) {
                        indicator.g!!.c()

                        val softChangeListener = indicator.b()
                        indicator.g!!.d(softChangeListener)

                        // This call comes only after the listener has been passed to g.d.
                        softChangeListener.b(0f, indicator.g!!.a())
                    }
                }
            }

            2 -> {
                BaseDotsIndicator.h.run { indicator.e() }
            }

            else -> {
                indicator.e()
            }
        }
    }
}

/*
 * Memberless Monthly and Yearly classes nested under Essential and Lite, holding no state.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

class ProductUtils {

    class Essential {
        class Monthly

        class Yearly
    }

    class Lite {
        class Monthly

        class Yearly
    }
}

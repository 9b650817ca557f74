// Stand-in for Google Play Billing (no BillingClient here): every account is unpaid; only a
// test's own call to setPaidForTest may mark it paid.
package billing

import android.app.Activity
import app.di.Syringe
import repository.UserRepository

class BillingManager(val activity: Activity) {
    val userRepository: UserRepository by lazy { Syringe.get<UserRepository>() }

    /** The account's purchases, shared with the app's services. */
    private val purchases: Purchases by lazy { Syringe.get<Purchases>() }

    /** Whether the user holds an active subscription. */
    val isPaid: Boolean
        get() = purchases.paid

    fun setPaidForTest(paid: Boolean) {
        purchases.paid = paid
    }
}

/** What the store reports for the signed-in account: unpaid, unless a test's own call set it. */
class Purchases {
    @Volatile
    var paid = false
        internal set
}

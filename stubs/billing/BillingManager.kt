// Stand-in for Google Play Billing (no BillingClient here): every account is unpaid; only a
// test's own call to setPaidForTest may mark it paid.
package billing

import android.app.Activity
import app.di.Syringe
import repository.UserRepository

class BillingManager(val activity: Activity) {
    val userRepository: UserRepository by lazy { Syringe.get<UserRepository>() }

    private var paid = false

    /** Whether the user holds an active subscription. */
    val isPaid: Boolean
        get() = paid

    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }
}

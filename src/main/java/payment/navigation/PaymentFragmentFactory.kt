/*
 * Lets the fragment manager create PaymentFragment with constructor dependencies that the default
 * factory cannot supply. Every other fragment class falls back to the standard FragmentFactory.
 */
package payment.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.billing2.Billing
import remoteconfig.RemoteConfigProvider
import app.tracker.EventTracker
import app.tracker.SdkTracker
import webpayment.PaymentFragment

class PaymentFragmentFactory(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val solraRenTracker: SdkTracker,
    private val billing: Billing,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The fragment manager also calls instantiate when it restores fragments, so this route
        // keeps a recreated PaymentFragment supplied with the same dependencies.
        val clazz = loadFragmentClass(classLoader, className)

        return if (clazz == PaymentFragment::class.java) {
            createFragment()
        } else {
            super.instantiate(classLoader, className)
        }
    }

    /**
     * Public, so callers can build the fragment directly. The view model factory is passed on as a
     * lambda rather than as an instance.
     */
    fun createFragment(): Fragment = PaymentFragment(
        appTracker = appTracker,
        remoteConfig = remoteConfig,
        solraRenTracker = solraRenTracker,
        billing = billing,
        viewModelFactory = viewModelFactory,
    )
}

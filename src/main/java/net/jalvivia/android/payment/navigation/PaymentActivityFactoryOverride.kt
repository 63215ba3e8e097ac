package net.jalvivia.android.payment.navigation

import androidx.lifecycle.ViewModelProvider

/**
 * When set, PaymentActivity builds its store view model with this factory instead of its default
 * one.
 */
object PaymentActivityFactoryOverride {
    @Volatile
    var instance: ViewModelProvider.Factory? = null
}

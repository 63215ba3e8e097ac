package arrow.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelable, so it can be passed between Android components.
 */
@Parcelize
data class ArrowPurchaseInfo(
    val amount: Double,           // Purchase amount
    val currency: String,         // Currency
    val productId: String,        // Product ID
    val transactionId: String     // Transaction ID
) : Parcelable

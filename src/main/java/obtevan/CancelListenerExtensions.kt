package obtevan

import androidx.fragment.app.Fragment

/**
 * The member goes on with the cancellation from an offer screen: the host shows [cls] next.
 */
fun <T : Fragment> CancelListener.onConfirm(cls: Class<T>) = navigateTo(cls)

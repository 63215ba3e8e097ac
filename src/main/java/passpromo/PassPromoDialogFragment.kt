package passpromo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.navigation.AppRouter
import app.navigation.OptionKeys
import locator.ServiceLocator
import net.jalvivia.android.popup.PromoDialogView
import popupui.R

/**
 * The pass promotion layer: the pass's title, description and call to action; the button opens the
 * pass product screen, the cross closes the layer.
 */
class PassPromoDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pass_promo_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val promoView = view as PromoDialogView
        promoView.setCloseButtonListener { dismiss() }
        promoView.setPrimaryButtonListener {
            startActivity(ServiceLocator.get(AppRouter::class.java).productNavigation.product(OptionKeys.PASS_EXTRA))
            dismiss()
        }
    }
}

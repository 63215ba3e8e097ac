/*
 * Dialog that shows the expired-incognito layer. Its positive button opens a product screen
 * through the router, and its close button only dismisses the dialog. The router comes from the
 * service locator in onAttach, so it is set before the view's listeners can fire.
 */
package incognito.expired

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.navigation.AppRouter

import incognito.R

import net.jalvivia.android.design.layer.IconLayer

import locator.ServiceLocator

class ExpiredPopupFragment : DialogFragment() {

    private lateinit var router: AppRouter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.router = ServiceLocator.get(AppRouter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ExpiredLayerTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_expired_layer,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of the inflated layout must be an IconLayer; any other root view makes this
        // cast throw.
        val layer: IconLayer = view as IconLayer
        layer.setPositiveButtonListener {
            // Builds the product intent from fixed arguments, launches it, then dismisses the
            // dialog.
            val intent: Intent = router.productNavigation.product("NRC_INCOGNITO", "1129")
            startActivity(intent)
            dismiss()
        }
        layer.setCloseListener {
            dismiss()
        }
    }
}

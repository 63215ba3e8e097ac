package popup

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import incognito.expired.ExpiredPopupFragment
import incognito.layer.IncognitoPopupFragment
import mimetia.MimeTiaLayerDialog
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The promotion layers that the layer rules show over the main screen (incognito offer, expired
 * incognito, super messages): each shows its words, and its button opens its product's payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PromotionLayersTest {

    private class Layer(val show: (FragmentManager) -> Unit, val button: Int, val product: Intent)

    @Test
    fun eachPromotionLayerShowsItsButtonWhichOpensItsProduct() {
        LoggedIn.login()
        val products = LoggedIn.router.productNavigation
        val layers = listOf(
            Layer({ IncognitoPopupFragment.show(it, "incognito") }, R.string.me_incognito_cta, products.product("NRC_INCOGNITO", "1011")),
            Layer({ ExpiredPopupFragment().show(it, "expired") }, R.string.me_incognito_cta, products.product("NRC_INCOGNITO", "1129")),
            Layer({ MimeTiaLayerDialog.show(it, false, "galbeza") }, R.string.layouts_super_message_layer_positive, products.product("NRC_GALBEZA", "1179")),
        )
        for (layer in layers) {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            layer.show(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            LoggedIn.tapText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(layer.button))
            val started = shadowOf(activity).nextStartedActivity
            assertTrue("${layer.product} != $started", layer.product.filterEquals(started))
        }
    }
}

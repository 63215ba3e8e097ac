package popup

import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import incognito.expired.ExpiredPopupFragment
import incognito.layer.IncognitoPopupFragment
import java.time.Duration
import locator.ServiceLocator
import mimetia.MimeTiaLayerDialog
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfig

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

    /**
     * The incognito layer's close reads CLOSE at a finger's size; with the reworked offer its button opens the
     * incognito onboarding, whose four pages tell of the incognito mode and whose button, saying what it offers, opens the
     * incognito payment.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun theIncognitoLayersCloseAndItsOnboardingSayWhatTheyDo() {
        LoggedIn.login()
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("rework_incognito" to true))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        IncognitoPopupFragment.show(activity.supportFragmentManager, "incognito")
        shadowOf(Looper.getMainLooper()).idle()
        val layer = ShadowDialog.getLatestDialog().window!!.decorView
        val close = layer.findViewById<ImageButton>(R.id.panel_close_button)
        assertEquals(activity.getString(R.string.art_close), close.contentDescription)
        assertTrue(close.isShown && close.drawable != null && close.height >= 48 * close.resources.displayMetrics.density)

        LoggedIn.tapText(layer, activity.getString(R.string.me_incognito_cta))
        shadowOf(Looper.getMainLooper()).idle()
        val onboarding = activity.supportFragmentManager.findFragmentByTag("INCOGNITO_ONBOARDING_DIALOG_FRAGMENT_TAG") as DialogFragment
        val compose = (onboarding.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        fun nodes() = compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val pages = listOf("Visit profiles without being seen", "Your visits leave no trace",
            "Only the members you like see your profile", "Turn it on or off when you want")
        pages.forEachIndexed { index, page ->
            nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            LoggedIn.waitFor("page ${index + 1} reads \"$page\"", Duration.ofMillis(16)) { page in nodes().flatMap { it.texts() } }
        }

        val cta = activity.getString(R.string.me_incognito_cta)
        nodes().first { node -> SemanticsActions.OnClick in node.config && node.children.any { cta in it.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        val product = LoggedIn.router.productNavigation.product("NRC_INCOGNITO", "1149")
        assertTrue("$product != $started", product.filterEquals(started))
        // Closed with its compositions, which would otherwise keep Compose's main dispatcher busy past the test and stall
        // the recompositions of the later tests in this JVM.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package settingsabout

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import databinding.FragmentSettingsAboutBinding
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigOverrides
import remoteconfig.RemoteConfigProvider

/**
 * About and legal: the about dialog's terms link opens the terms page of the "link"
 * configuration in the in-app web view, under the terms title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SettingsAboutFragmentTest {

    @Test
    fun theTermsLinkOpensTheConfiguredPageInTheWebView() {
        (ServiceLocator.get(RemoteConfigProvider::class.java) as RemoteConfigOverrides)
            .setOverrides("link", mapOf("terms" to "https://legal.example.org/terms"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val about = SettingsAboutFragment()
        about.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        FragmentSettingsAboutBinding.bind(about.requireView()).termsButton.performClick()
        val page = Robolectric.buildActivity(EmbeddedWebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        assertEquals("https://legal.example.org/terms", shadowOf(page.webView).lastLoadedUrl)
        val toolbar = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as Toolbar
        assertEquals(activity.getString(net.jalvivia.android.R.string.about_CGUTitle), toolbar.title)
    }
}

/*
 * Hosts the restricted settings screen. It installs the settings fragment factory for its child
 * fragments and wires the toolbar back button to the router. When the Callback reports completion,
 * it restarts the app at the logged-out home screen.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback.Callback
import app.fragment.HashBindingFragment
import app.navigation.Router
import net.jalvivia.android.settings.restricted.databinding.FragmentRestrictedSettingsBinding

class SettingsFragment(
        private val router: Router,
        private val settingsFragmentFactory: SettingsFragmentFactory) :
    HashBindingFragment<FragmentRestrictedSettingsBinding>(FragmentRestrictedSettingsBinding::inflate), Callback {

    override fun onDone() {
        // These flags clear the existing task, so the logged-out home starts fresh and back
        // navigation cannot return to settings.
        startActivity(
            router.unloggedNavigation.home(null, null)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because child fragments restored there are built
        // through this factory.
        childFragmentManager.fragmentFactory = settingsFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

    }

    private fun navigateBack() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            router.navigateBack(it)
        }

    }

}

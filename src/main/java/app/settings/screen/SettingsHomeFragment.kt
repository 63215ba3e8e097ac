/*
 * Settings host fragment that installs the settings fragment factory for its children and sends
 * toolbar navigation clicks back through the router. When its Callback fires, it restarts the
 * logged-out home screen in a fresh task.
 */
package app.settings.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback.Callback
import app.di.SettingsFragmentFactory
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.ui.binding3.FragmentSettingsBinding

class SettingsHomeFragment(
    private val router: AppRouter,
    private val settingsFragmentFactory: SettingsFragmentFactory
) : HashBindingFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate), Callback {

  /**
   * NEW_TASK together with CLEAR_TASK starts the home activity as the root of a new task and drops
   * every activity already in it.
   */
  override fun onDone() {
    val intent = router.unloggedNavigation.home(null, null)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The factory must be set before super.onCreate, because child fragments restored from saved
    // state are re-created there and need it to get their constructor arguments.
    childFragmentManager.fragmentFactory = settingsFragmentFactory
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.toolbar) { setNavigationOnClickListener { onNavigationClick(it) } }
  }

  private fun onNavigationClick(v: View) {
    // Does nothing when the fragment is detached and activity is null.
    activity?.let(router::navigateBack)
  }
}

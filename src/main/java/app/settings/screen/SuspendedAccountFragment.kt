/*
 * Suspended-account screen whose toolbar navigates back through the router. Its title is replaced
 * with two joined strings when remote config reports a German default locale.
 */
package app.settings.screen

import android.os.Bundle
import android.view.View
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import remoteconfig.RemoteConfigProvider
import app.strings.R
import ui.binding.header.FragmentSettingsSuspendedAccountBinding

class SuspendedAccountFragment(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider
) : HashBindingFragment<FragmentSettingsSuspendedAccountBinding>(FragmentSettingsSuspendedAccountBinding::inflate) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.toolbar) { setNavigationOnClickListener { onBackClick(it) } }
    bindLocalizedText()
  }

  private fun onBackClick(v: View) {
    // activity is passed through as is, so it may be null if the fragment is detached.
    router.navigateBack(activity)
  }

  fun bindLocalizedText() {
    val defaults = remoteConfig.getNamespace("defaults")
    val locale = defaults.getString("default_locale")

    // Matches any locale starting with "de" in any case, e.g. "de_CH"; a null locale or any other
    // value leaves the title from the layout unchanged.
    if (locale?.startsWith("de", ignoreCase = true) == true) {
      val suspendedTitle = resources.getString(R.string.pressedLinkText)
      val dataSecurity = resources.getString(R.string.suspendedText)

      // The title becomes two lines: the first string, a newline, then the second.
      binding.run { title.text = "$suspendedTitle\n$dataSecurity" }
    }
  }
}

/*
 * Shows an end-of-stack screen whose button makes the injected router navigate back from the
 * hosting activity.
 */
package profilelist

import android.os.Bundle
import android.view.View
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import profilelistbinding.ProfileListEndOfStackFragmentBinding

/**
 * Because the router is a constructor argument, this fragment must be built by a fragment factory
 * that supplies it.
 */
class EndOfStackFragment(
    val router: AppRouter
) : HashBindingFragment<ProfileListEndOfStackFragmentBinding>(ProfileListEndOfStackFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            navigateBack(it)
        }
    }

    private fun navigateBack(view: View) {
        router.navigateBack(activity)
    }
}

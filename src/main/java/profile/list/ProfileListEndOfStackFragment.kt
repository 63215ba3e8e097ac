/*
 * An end-of-stack screen whose single action button asks the router to navigate back from the
 * hosting activity.
 */
package profile.list

import android.os.Bundle
import android.view.View
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import net.jalvivia.android.profile.list.databinding.ProfileListEndOfStackFragmentBinding

/**
 * Because the constructor takes an argument, recreating this fragment requires a FragmentFactory
 * that supplies the router.
 */
class ProfileListEndOfStackFragment(
    val router: AppRouter
) : HashBindingFragment<ProfileListEndOfStackFragmentBinding>(ProfileListEndOfStackFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if binding has not been set by this point.
        binding!!.apply {
            actionButton.setOnClickListener {
                router.navigateBack(activity)
            }
        }

    }

}

/*
 * Displays only the profile card loading layout, inflated through its view binding.
 */
package profile.list

import app.fragment.HashBindingFragment
import net.jalvivia.android.profile.full.card.databinding.LayoutProfileCardLoadingBinding

class ProfileCardLoadingFragment : HashBindingFragment<LayoutProfileCardLoadingBinding>(LayoutProfileCardLoadingBinding::inflate)

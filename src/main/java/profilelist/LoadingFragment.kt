/*
 * A placeholder fragment that only inflates the profile-card loading layout.
 */
package profilelist

import app.fragment.HashBindingFragment
import profilecardbinding.LayoutProfileCardLoadingBinding

class LoadingFragment : HashBindingFragment<LayoutProfileCardLoadingBinding>(LayoutProfileCardLoadingBinding::inflate)

package obtevan

import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.legacy.arc.R

/**
 * The cancel flow's answer to a member who met someone: the cancellation is confirmed straight
 * from here, with that reason.
 */
class MetSomeoneFragment(
    viewModelFactoryProvider: () -> ViewModelProvider.Factory
) : TalnoRaFragment(viewModelFactoryProvider) {

    override val screenName: String get() = "met-someone"

    override val title: Int = R.string.obtevan_met_someone_title

    override val description: Int = R.string.obtevan_met_someone_description
}

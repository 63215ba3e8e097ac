package zenneza

import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody

/** The sharing step of the "senior" site. */
class ZenneZaSeniorFragment(viewModelFactory: () -> ViewModelProvider.Factory) : ZenneZaStepFragment(viewModelFactory) {

    override val screenName = "sharing_liquidity_senior"

    override fun visibility(shown: Boolean) = JsonVerticalVisibilitiesUpdateBody(verticalVisibilitySenior = shown)
}

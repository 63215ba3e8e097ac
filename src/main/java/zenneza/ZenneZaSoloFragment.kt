package zenneza

import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody

/** The sharing step of the "solo" site. */
class ZenneZaSoloFragment(viewModelFactory: () -> ViewModelProvider.Factory) : ZenneZaStepFragment(viewModelFactory) {

    override val screenName = "sharing_liquidity_solo"

    override fun visibility(shown: Boolean) = JsonVerticalVisibilitiesUpdateBody(verticalVisibilitySolo = shown)
}

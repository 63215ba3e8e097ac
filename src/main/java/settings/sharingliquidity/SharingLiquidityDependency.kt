package settings.sharingliquidity

import app.verticalview.VerticalViewData
import mapping.SharingLiquidityMapper
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility
import settings.R

/** The sharing setting of a site: its label and description, on while the profile is shown there. */
class SharingLiquidityDependency : SharingLiquidityMapper {
    override fun map(visibility: JsonVerticalVisibility) = VerticalViewData(
        id = visibility.name,
        text = R.string.sharing_liquidity_switch_label,
        textMore = R.string.sharing_liquidity_description,
        checked = visibility.value == true,
    )
}

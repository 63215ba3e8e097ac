package mapping

import app.verticalview.VerticalViewData
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility

/** Turns the brand's other site the member may be shown on into the sharing setting's view data. */
interface SharingLiquidityMapper {
    fun map(visibility: JsonVerticalVisibility): VerticalViewData
}

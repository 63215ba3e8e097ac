package transparency

import brand.BrandResources
import net.jalvivia.android.ixlenor.R

/** The transparency page, the version before "new_deal". */
class LegacyDealFragment(
    brandResources: BrandResources
) : DealFragment(brandResources, R.string.profile_capture_legacy_deal_title, R.string.profile_capture_legacy_deal_text)

package transparency

import brand.BrandResources
import net.jalvivia.android.ixlenor.R

/** The transparency page, the "new_deal" version. */
class NewDealFragment(
    brandResources: BrandResources
) : DealFragment(brandResources, R.string.profile_capture_new_deal_title, R.string.profile_capture_new_deal_text)

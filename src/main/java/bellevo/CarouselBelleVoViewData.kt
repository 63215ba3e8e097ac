/*
 * Parcelable bundle of personal info, carousel items and member data, so it can be written to a
 * Parcel.
 */
package bellevo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import bellevo.carousel.CarouselItem

@Parcelize
data class CarouselBelleVoViewData(
    val personalInfoViewData: PersonalInfoViewData,
    val items: List<CarouselItem>,
    val memberViewData: MemberViewData
) : Parcelable

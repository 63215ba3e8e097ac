/*
 * Two display states for a carousel entry: a parcelable member with its id, origin and view data,
 * or hidden.
 */
package net.jalvivia.android.profile.bellevo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import bellevo.CarouselBelleVoViewData

sealed class BelleVoState {
  @Parcelize
  data class CarouselMember(
    val aboId: String,
    val origin: String,
    val viewData: CarouselBelleVoViewData
  ) : BelleVoState(), Parcelable

  object Hidden : BelleVoState()
}

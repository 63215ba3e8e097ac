/*
 * Published by GetGenderViewModel: Empty is the value handed to launch, Success holds both option
 * lists.
 */
package genderchange

import genderchange2.GenderChangeViewData

sealed class GenderState {

    object Empty : GenderState()
    data class Success(
        val gender: List<GenderChangeViewData>,
        val genderSearch: List<GenderChangeViewData>,
    ) : GenderState()


}

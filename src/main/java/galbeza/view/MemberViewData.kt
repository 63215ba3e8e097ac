/*
 * Holds one member's id, optional picture URL and placeholder string resource.
 */
package galbeza.view

import androidx.annotation.StringRes

data class MemberViewData(
    val aboId: String,
    val picture: String?,
    @StringRes val placeholder: Int
)

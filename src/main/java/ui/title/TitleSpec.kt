/*
 * Title descriptions by string id: V1 has a gendered start, and V2 does not.
 */
package ui.title

sealed class TitleSpec {
    data class V2(val startTitle: Int, val endTitle: Int): TitleSpec()
    data class V1(val startMaleTitle: Int, val startFemaleTitle: Int, val endTitle: Int): TitleSpec()
}

/*
 * Either a Member with its display data and message, or Empty.
 */
package meldedex

sealed class MeldeDexState {
    data class Member(val meldeDexViewData: MeldeDexViewData, val micOffMessage: String) : MeldeDexState()
    object Empty : MeldeDexState()
}

/*
 * Three singleton states for the extended search mode, compared with == in the view model.
 */
package app.search.extended

sealed class SearchExtendedState {

    object Reset: SearchExtendedState()

    object Shown: SearchExtendedState()

    object Displayed: SearchExtendedState()

}

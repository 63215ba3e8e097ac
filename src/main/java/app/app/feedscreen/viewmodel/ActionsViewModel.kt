package app.app.feedscreen.viewmodel

/**
 * The member card's mail action: the rights of the conversation with the member, which the member
 * screens' view model factories build.
 */
typealias ActionsViewModel = rights.ThreadRightsViewModel

package incognito.onboarding.callbacks

/**
 * The conversation screen's name for a message cell binder.
 */
typealias MessageBinder = CallMessageCellBinder

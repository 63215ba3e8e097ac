package app.skeleton.binding

/**
 * The alert-not-saved dialog's views (title, back, primary and secondary buttons) are bound by
 * ItemActionsBinding.
 */
typealias DialogAlertNotSavedBinding = ItemActionsBinding

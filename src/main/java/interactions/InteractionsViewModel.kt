package interactions

/** The view model that sends one interaction (visit, like ...) through the [InteractionsStore]. */
typealias InteractionsViewModel = SingleInteractionViewModel

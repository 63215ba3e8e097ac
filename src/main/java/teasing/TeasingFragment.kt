package teasing

/**
 * The conversation screen's name for the teasing layer.
 */
typealias TeasingFragment = app.teasing.TeasingDialogFragment

package badge

/**
 * The live badge of a block is its display theme (light or dark), as in JsonDateAreaBlock.
 */
typealias LiveBadge = app.preferences.options.DisplayTheme

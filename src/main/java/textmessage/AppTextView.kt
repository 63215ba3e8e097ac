package textmessage

/**
 * The conversation screen's name for the text message cell provider.
 */
typealias AppTextView = app.text.TextHelperProvider

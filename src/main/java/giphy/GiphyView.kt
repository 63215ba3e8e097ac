package giphy

/**
 * The GIF message cell of the conversation (the message content is the Giphy id): the Giphy plugin's
 * configuration, which takes the key the GIF clients send.
 */
typealias GiphyView = app.giphy2.GiphyConfig

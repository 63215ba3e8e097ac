package audiofocus

typealias AudioFocusHelper = audio.AudioFocusHelper

package app.audio.game

/**
 * The audio game's player and view model factory under the names the swipe screens import.
 */
typealias ElneTorPlayer = brarevex.ElneTorPlayer
typealias BrareVexViewModelFactory = brarevex.BrareVexViewModelFactory

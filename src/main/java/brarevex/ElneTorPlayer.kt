package brarevex

import android.content.Context

/**
 * The audio prompt player shared by the profile screens of one context; the factories hand it to
 * the screens that play members' audio prompts.
 */
class ElneTorPlayer(private val context: Context)

/*
 * Picks chat username colors uniformly at random from a fixed palette of hex color strings, so two
 * users can end up with the same color.
 */
package renledor

import kotlin.random.Random

class RandomUsernameColorProvider : UsernameColorProvider {
    private val COLORS = listOf(
        "#C6FFB6",
        "#F9AFFF",
        "#9AA3FF",
        "#FF9A61",
        "#FFDD9C",
        "#A9FAFF",
        "#C59D86",
        "#FF577F",
        "#88FF5A",
        "#E9FF65",
        "#EDD2F3",
        "#94CBFF",
        "#FF8989",
        "#FFD913",
        "#6892FF",
        "#FFE0CE",
        "#E55757",
        "#61FFC6",
        "#FFB2A6",
        "#00D1FF",
        "#FF7658",
        "#F09E00",
        "#AB8DFF",
        "#E2DEA9",
        "#F463FF",
    )
    override fun nextColor(): String {
        // Each call draws independently and keeps no memory of earlier picks.
        return COLORS[Random.nextInt(COLORS.size)]
    }
}

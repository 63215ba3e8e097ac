/*
 * Announce kinds, matched to config by exact constant name and given ids by typeToId.
 */
package app.parse.profileref

enum class ThematicType {
    EXTRA_HOUR,
    DREAM_HOLIDAY,
    THINGS_I_CARRY,
    SHOW_OR_BOOK,
    WORK,
    SUPERPOWER,
    HIDDEN_TALENT,
    NONE,

    WORST_DATING_LIFE_SENTENCE,
    GREAT_RELATION,
    FAVORITE_QUALITY,
    WAY_TO_HEART,
    STAY_UP;
}

package app.badge

/** The kinds of badge a member card shows. */
enum class BadgeType {
    MUTUAL
}

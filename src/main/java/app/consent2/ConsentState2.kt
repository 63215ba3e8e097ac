package app.consent2

enum class ConsentState2 {
    /** The user has given their explicit consent */
    Grant,
    /** The user has explicitly denied their consent */
    Deny,
    /**
     * The toggle is not offered for this item.
     */
    NoToggle,
    AlwaysActive;

    companion object
}

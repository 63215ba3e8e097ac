package flow.care

/**
 * Les différentes motifs de report possible
 *
 */
enum class SolraNexReason {
    /**
     * Each reason has its own select event in the pre-qualification tracking constants.
     */
    BAD_BEHAVIOR,
    HARASSER,
    MINOR,
    FRAUD,
    WRONG_DESCRIPTION,
    BEHAVIOUR_OUTSIDE,
    OTHER;
}

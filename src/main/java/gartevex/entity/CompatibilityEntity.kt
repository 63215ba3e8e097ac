package gartevex.entity

/**
 * The answers two members share, each identified by its criterion context and answer id.
 */
data class CompatibilityEntity(val answers: List<Answer>) {

    data class Answer(val context: String, val answerId: Int)
}

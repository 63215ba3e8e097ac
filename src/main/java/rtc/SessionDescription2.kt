package rtc

data class SessionDescription2(
    val type: Type2,
    val description: String
) {
    /**
     * value is the lower-case name the signalling messages carry.
     */
    enum class Type2(val value: String) {
        OFFER("offer"),
        PRANSWER("pranswer"),
        ANSWER("answer"),
        ROLLBACK("rollback")
    }
}

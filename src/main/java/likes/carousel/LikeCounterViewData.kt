/*
 * Holds a like counter's display label and its count, which are readable only through the two
 * getters.
 */
package likes.carousel

data class LikeCounterViewData(
    private val title : String,
    private val count : Int
) {

    fun getCountValue(): Int {
        return count
    }

    fun getTitleText(): String {
        return title
    }
}

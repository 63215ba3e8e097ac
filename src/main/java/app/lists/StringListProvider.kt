package app.lists

/**
 * Provides a list of strings.
 */
interface StringListProvider {
    /**
     * Retrieves the list of strings.
     *
     * @return A list of strings provided by the implementing class.
     */
    fun getValues(): List<String>
}

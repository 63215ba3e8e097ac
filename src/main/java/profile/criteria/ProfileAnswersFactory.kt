package profile.criteria

/**
 * The profile answer keys of the edit-profile screen: the keys of each of its three sections, in
 * display order, and the single- and multi-choice keys of the referential list.
 */
interface ProfileAnswersFactory {
    fun definedItems(): List<String>

    fun undefinedItems(): List<String>

    fun lessImportantUndefinedItems(): List<String>

    fun singleKeys(): List<String>

    fun multiKeys(): List<String>
}

package profile.criteria

/**
 * The search criteria keys of the edit-profile screen whose values are shown untranslated, split
 * into single- and multi-choice keys, in display order.
 */
interface SearchAnswersFactory {
    val singleChoiceNonTranslatableKeys: List<String>

    val multiChoiceNonTranslatableKeys: List<String>
}

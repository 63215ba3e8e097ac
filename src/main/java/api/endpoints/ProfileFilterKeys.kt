/*
 * Gathers profile filter key strings in a companion object. Unlike the endpoint constants, these
 * are public const values, so any module can use them. They are grouped into blocks separated by
 * blank lines.
 */
package api.endpoints

/**
 * Keys used for profile filters.
 */
interface ProfileFilterKeys {

    companion object ProfileFilterKeysConstants {

        /**
         * Each value is the snake_case form of its constant's name. For example, MARITAL_STATUS is
         * marital_status.
         */
        const val NATIONALITY = "nationality"
        const val MARITAL_STATUS = "marital_status"
        const val LIVE_WITH = "live_with"
        const val HAS_CHILDREN = "has_children"
        const val CHILDREN_WISH = "children_wish"
        const val STUDIES = "studies"
        const val RELATION_TYPE = "relation_type"

        const val LANGUAGE = "language"
        const val HOBBIES = "hobbies"
        const val SPORTS = "sports"
        const val SMOKER = "smoker"

        /**
         * Height and weight each have a from_ key and a to_ key, so a filter can carry two values
         * for each measure.
         */
        const val FROM_HEIGHT = "from_height"
        const val TO_HEIGHT = "to_height"
        const val FROM_WEIGHT = "from_weight"
        const val TO_WEIGHT = "to_weight"
        /**
         * The keys from here to the end of the block describe appearance and temperament.
         */
        const val HAIR_COLOR = "hair_color"
        const val HAIR_STYLE = "hair_style"
        const val EYES = "eyes"
        const val ETHNICITY = "ethnicity"
        const val ATTRACTION = "attraction"
        const val TEMPER = "temper"

    }

}

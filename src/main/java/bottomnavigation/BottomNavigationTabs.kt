package bottomnavigation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/** Indexes of the different tabs displayed inside the bottom navigation. */
object BottomNavigationTabs {

    /** Indicates that there is no tab selected. */
    const val NO_TAB = -1
    /**
     * The indexes are not contiguous, so they must not be used as positions in an array or list.
     * NO_TAB is the only negative value.
     */
    const val FIRST_TAB = 0
    const val SECOND_TAB = 2
    const val THIRD_TAB = 3
    const val FOURTH_TAB = 7
    const val FIFTH_TAB = 8
    const val SIXTH_TAB = 9

    // Annotation of possible values for a tab index.
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.TYPE
    )
    /**
     * Source retention only, so this annotation marks intent and does no checking at run time.
     */
    annotation class TabIndex

}

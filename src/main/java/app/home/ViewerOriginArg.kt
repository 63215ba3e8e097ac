package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * A missing origin becomes "UNDEF", unlike the null default for "me".
 */
internal val ViewerOriginArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = "UNDEF"
}

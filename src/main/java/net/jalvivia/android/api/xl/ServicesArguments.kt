package net.jalvivia.android.api.xl

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.auth.AuthArguments

/**
 * What the API clients need from the app to authenticate their calls.
 */
@JsonClass(generateAdapter = true)
data class ServicesArguments(
    val authArguments: AuthArguments
)

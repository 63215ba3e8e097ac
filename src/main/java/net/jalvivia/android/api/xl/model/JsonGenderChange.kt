/*
 * Holds a gender and a list of searched genders, converted to and from JSON by
 * JsonGenderChangeJsonAdapter.
 */
package net.jalvivia.android.api.xl.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGenderChange(
	var gender: String,
	var gender_search: List<String>
)

package memberfields

import gender.Gender
import json.JsonField

/** A field of the member JSON with its name, as the profile parsers read it. */
fun <T> jsonField(name: String, value: T?): JsonField<T> = JsonField.of(name, value)

/** The gender field's code ("M" / "F") as a Gender; any other code gives a null value. */
fun toGender(field: JsonField<String>): JsonField<Gender> =
    JsonField(field.name, Gender.values().firstOrNull { it.code != null && it.code == field.value })

package json

/**
 * The API field under its JSON name, read through app.json.JsonField.
 */
fun <T> jsonField(name: String, value: T?): app.json.JsonField<T> = app.json.JsonField(name, value)

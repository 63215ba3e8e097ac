/*
 * Store key made of a name, a drawable resource id and a version.
 */
package app.store

@le.a_2
class CacheKey(
    val name: String,
    @androidx.annotation.DrawableRes val resId: Int,
    val version: Int
) : Store.StoreKey()

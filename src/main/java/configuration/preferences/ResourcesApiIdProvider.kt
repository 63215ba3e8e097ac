/*
 * Reads the API id from the string resource R.string.appid on every call to get, with no caching.
 */
package configuration.preferences

import android.content.res.Resources
import configuration.R

class ResourcesApiIdProvider(
    private val resources: Resources
) : ApiIdProvider {

    override fun get(): String = resources.getString(R.string.appid)

}

/*
 * Exposes the shared affinity step keys, matching the registered steps override.
 */
package app.profile.capture

import common.ids.IdSetProvider

class AffinityStepsProvider : IdSetProvider {

    override fun getIds(): Set<String> = keys()
}

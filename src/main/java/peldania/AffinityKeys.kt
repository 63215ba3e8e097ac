/*
 * Holds the remote config namespace and key names read by the config helpers.
 */
package peldania

object AffinityKeys {
    const val peldaNiaKey = "affinity-capture"
    const val stepsKey = "steps"
}

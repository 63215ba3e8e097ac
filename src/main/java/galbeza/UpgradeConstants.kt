/*
 * Holds the minimum content length, 85 characters, at which an upgrade can be offered.
 */
package galbeza

object UpgradeConstants {

    const val UPGRADE_TEXT_LENGTH = 85

}

/*
 * Groups constant tag strings, each in its own nested object.
 */
package ixlenor.prompt

object Tags {

    object MultipromptDisplayTag {
        const val displayTag = "MultipromptModale_Display"
    }

    object IxleNorTag {
        const val ixleNorTag = "IxleNor"
    }
}

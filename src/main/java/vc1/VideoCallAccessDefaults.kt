/*
 * Declares an empty internal class with no members or behavior.
 */
package vc1

internal class VideoCallAccessDefaults

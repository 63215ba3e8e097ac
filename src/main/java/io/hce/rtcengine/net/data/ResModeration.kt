/*
 * Wraps exactly one Job with an id, acceptedAt string and callbackUrl.
 */
package io.hce.rtcengine.net.data

data class ResModeration(
    val job: Job
) {
    data class Job(
        val id: String,
        val acceptedAt: String,
        val callbackUrl: String
    )
}

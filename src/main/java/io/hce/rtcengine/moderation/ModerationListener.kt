package io.hce.rtcengine.moderation

import io.hce.rtcengine.HceError

/**
 * Callback interface for handling moderation API requests.
 * Provides success and failure callbacks for moderation operations.
 */
interface ModerationListener {
    /**
     * Called when the moderation request is successful.
     * 
     * @param job ModerationJob object containing the job ID, accepted timestamp, and callback URL
     */
    fun onSuccess(job: ModerationJob)
    
    /**
     * Called when an error occurs during the moderation request.
     * 
     * @param error HceError object containing error details
     */
    fun onError(error: HceError)
}

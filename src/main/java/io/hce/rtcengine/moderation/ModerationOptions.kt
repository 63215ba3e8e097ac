package io.hce.rtcengine.moderation

/**
 * Configuration options for image moderation API requests.
 *
 * @property moderationType The type of moderation to perform (currently only IMAGE_MODERATION is supported)
 * @property callbackUrl URL to receive moderation results (optional)
 * @property metadata Additional metadata to include with the request (optional)
 * @property useType Specifies the moderation method to use (optional)
 */
data class ModerationOptions(
  val moderationType: ModerationType,
  val callbackUrl: String? = null,
  val metadata: Map<String, Any>? = null,
  val useType: UseType? = null
) {
  
  /**
   * Enum representing the type of moderation to perform.
   */
  enum class ModerationType {
    /**
     * The only moderation type, so every ModerationOptions must pass it explicitly since it has no
     * default.
     */
    IMAGE_MODERATION
  }
  
  /**
   * Enum representing the moderation method to use.
   */
  enum class UseType {
    /**
     * Leaving useType null keeps it out of the choice, unlike ALL, which asks for both methods.
     */
    ALL,
    AI_ONLY,
    HUMAN_ONLY
  }
}

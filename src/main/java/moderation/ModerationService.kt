/*
 * Requests image moderation of a remote participant's current video frame and reports the outcome
 * to a listener. A request is checked and registered under a lock on pendingSessions. The frame is
 * then JPEG-encoded on the image-processing thread and uploaded through the handler on the worker
 * pool. Success and each reported failure are posted to the main thread, and reportFailure maps
 * the exception type to an HceError and a logged message id. A session id stays in pendingSessions
 * from a scheduled request until the upload path removes it, which blocks a second request for
 * that session meanwhile.
 */
package moderation

import analytics2.FrameConverter
import analytics2.MessageJson
import app.chat.CallEngineExecutors
import app.chat.ErrorCode2 as ErrorCode
import app.chat.MediaBridge
import io.hce.rtcengine.HceError
import io.hce.rtcengine.HceError.Code
import io.hce.rtcengine.moderation.ModerationJob
import io.hce.rtcengine.moderation.ModerationListener
import io.hce.rtcengine.moderation.ModerationOptions
import io.hce.rtcengine.moderation.ModerationOptions.ModerationType
import io.hce.rtcengine.net.data.ResModeration
import java.io.IOException
import logging.Logger
import rtc.stacktrace.error.ServiceException
import okhttp3.MediaType.Companion.toMediaType
import org.webrtc.VideoFrame.I420Buffer

internal class ModerationService(
    private var handler: MediaBridge?
) {

    /**
     * Session ids with a request in flight; the set is also the lock object for every read and
     * write of it.
     */
    private val pendingSessions: HashSet<String> by lazy {
        HashSet()
    }

    /**
     * After this the handler is null, so a later request fails at the metadata lookup with a
     * cause-less IllegalStateException reported as NOT_JOINED, and an in-flight upload fails with
     * NOT_INITIALIZED.
     */
    fun dispose() {
        handler = null
        synchronized(pendingSessions) { pendingSessions.clear() }
    }

    fun moderate(targetSessionId: String, options: ModerationOptions, moderationListener: ModerationListener) {
        // IMAGE_MODERATION is the only type handled, and it goes straight to requestModeration.
        when (options.moderationType) {
            ModerationType.IMAGE_MODERATION -> requestModeration(targetSessionId, options, moderationListener)
        }
    }

    private fun requestModeration(
        targetSessionId: String,
        options: ModerationOptions,
        listener: ModerationListener
    ) {
        try {
            // Checking, capturing and registering all run inside one lock, so two callers for the
            // same session cannot both pass the contains check.
            synchronized(pendingSessions) {
            if (pendingSessions.contains(targetSessionId)) {
                // The cause carries a Code name that reportFailure turns back into a Code with
                // valueOf; here that yields REQUEST_MODERATION_ERROR and the logged id
                // REQUEST_MODERATION_IN_PROGRESS.
                throw IllegalStateException(
                    "moderation is already in progress",
                    Throwable(Code.REQUEST_MODERATION_ERROR.name)
                )
            }
            val userMetadataString = options.metadata?.let { MessageJson.toJson(it) }
            val sdkMetadata = handler?.getSdkMetadata(targetSessionId) ?: throw IllegalStateException()
            val videoFrame = handler?.createVideoFrame(targetSessionId) ?: throw IllegalStateException()
            // A frame is rejected if either rotated side is below 32; for example, 320 by 24 fails
            // on height and is reported as an image size too small.
            if (videoFrame.rotatedWidth < minVideoDimension ||
                videoFrame.rotatedHeight < minVideoDimension
            ) {
                throw UnsupportedOperationException()
            }
            // A null result from toI420 throws here and falls to the generic catch, which reports
            // it as CAPTURE_ERROR.
            val sourceBuffer = videoFrame.buffer.toI420()!!
            // Encoding and upload run later on other threads, so the lock covers only the
            // scheduling, not the encoding.
            CallEngineExecutors.runOnImageProcessThread {

                val imageBytes = encodeJpeg(sourceBuffer, videoFrame.rotation)
                submitImageAsync(imageBytes, userMetadataString, sdkMetadata, options, listener)
            }
            // The id is added after scheduling but still under the lock, so a removal that takes
            // the same lock cannot run before this add. If anything above throws, the id is never
            // added, which is why the catches below pass no session id.
            pendingSessions.add(targetSessionId)
            }
        } catch (ex: IllegalStateException) {
            reportFailure(ex, listener)
        } catch (ex: NoSuchElementException) {
            reportFailure(ex, listener)
        } catch (ex: UnsupportedOperationException) {
            reportFailure(ex, listener)
        } catch (ex: Exception) {
            reportFailure(IllegalStateException("remote video is unavailable", Throwable(Code.CAPTURE_ERROR.name)), listener)
        }
    }

    private fun submitImageAsync(
        imageData: ByteArray,
        userMetadataString: String?,
        sdkMetadata: ModerationSdkMetadata,
        options: ModerationOptions,
        moderationListener: ModerationListener
    ) {
        CallEngineExecutors.executeOnWorkerPool {
            try {
                // A null handler ends here with NOT_INITIALIZED instead of a result.
                val res = handler?.moderateFile(
                    imageData,
                    "image/jpeg".toMediaType(),
                    options.callbackUrl,
                    userMetadataString,
                    options.useType?.name,
                    sdkMetadata,
                    moderationTypeName(options.moderationType)
                ) ?: throw IllegalStateException("HceCall is disposed", Throwable(Code.NOT_INITIALIZED.name))
                Logger.info("report moderation success. job : ${res.job}")
                // The entry is removed using the reported session id from the metadata, before the
                // listener is notified.
                synchronized(pendingSessions) { pendingSessions.remove(sdkMetadata.reportedSessionId) }
                CallEngineExecutors.runOnMainThread {
                    moderationListener.onSuccess(res.job.toModerationJob())
                }
            } catch (ex: IllegalStateException) {
                reportFailure(ex, moderationListener, sdkMetadata.reportedSessionId)
            } catch (ex: IOException) {
                reportFailure(ex, moderationListener, sdkMetadata.reportedSessionId)
            } catch (ex: ServiceException) {
                reportFailure(ex, moderationListener, sdkMetadata.reportedSessionId)
            }
        }
    }

    /**
     * Each distinct buffer is released exactly once: the source and scaled buffers only when the
     * next step returned a different buffer, and the last one after JPEG encoding. If no step
     * changes the buffer, the single source buffer is released at the end.
     */
    private fun encodeJpeg(sourceBuffer: I420Buffer, rotation: Int): ByteArray {
        // The cap is 640 times 480, which is 307,200 pixels.
        val scaledBuffer = FrameConverter.scaleToPixels(sourceBuffer, maxImagePixels)
        if (sourceBuffer != scaledBuffer) {
            sourceBuffer.release()
        }

        val buffer = FrameConverter.rotate(scaledBuffer, rotation)
        if (scaledBuffer != buffer) {
            scaledBuffer.release()
        }
        val data = FrameConverter.toJpeg(buffer)
        buffer.release()

        return data
    }

    /**
     * Chooses the error and log id by exception type, clears the pending entry only when a session
     * id is passed, posts onError on the main thread, then logs.
     */
    private fun reportFailure(ex: Exception, listener: ModerationListener, targetSessionId: String? = null) {
        val error: HceError
        val messageId: String
        when (ex) {
            is IllegalStateException -> {
                val causeMessage = ex.cause?.message
                // A missing cause or cause message falls back to NOT_JOINED; otherwise the cause
                // message has to be an exact Code name for valueOf to accept it.
                val causeCode = if (ex.cause == null ||
                    causeMessage == null
                ) Code.NOT_JOINED else Code.valueOf(causeMessage)

                error = HceError(causeCode, ex.message ?: "not joined")
                messageId = codeToMessageId(causeCode)
            }
            is NoSuchElementException -> {
                error = HceError(Code.INVALID_SESSION, "invalid user session")
                messageId = ErrorCode.INVALID_USER_SESSION.code.toString()
            }
            is UnsupportedOperationException -> {
                error = HceError(Code.REQUEST_MODERATION_ERROR, "image size is too small")
                messageId = ErrorCode.MEDIA_REMOTE_VIDEO_SIZE_TOO_SMALL.code.toString()
            }
            is IOException -> {
                error = HceError(Code.UNKNOWN_ERROR, ex.message ?: "unknown error")
                messageId = ErrorCode.NETWORK_UNAVAILABLE.code.toString()
            }
            is ServiceException -> {
                error = HceError(Code.REQUEST_MODERATION_ERROR, ex.message ?: "report moderation error")
                messageId = ex.errorCode.orEmpty()
            }
            else -> {
                error = HceError(description = "unknown error")
                messageId = ErrorCode.REQUEST_MODERATION_FAILED.code.toString()
            }
        }
        targetSessionId?.let {
            synchronized(pendingSessions) { pendingSessions.remove(it) }
        }
        CallEngineExecutors.runOnMainThread {
            listener.onError(error)
        }
        Logger.error("report moderation failed. error : $error, code: $messageId")
    }

    // Maps the failure's error code to the id written to the log.
    private fun codeToMessageId(code: Code): String {
        // For example, CAPTURE_ERROR from the generic catch logs MEDIA_DISABLE_REMOTE_VIDEO, while
        // NOT_INITIALIZED falls through to NOT_JOINED.
        return when (code) {
            Code.REQUEST_MODERATION_ERROR -> ErrorCode.REQUEST_MODERATION_IN_PROGRESS.code.toString()
            Code.CAPTURE_ERROR -> ErrorCode.MEDIA_DISABLE_REMOTE_VIDEO.code.toString()
            else -> ErrorCode.NOT_JOINED.code.toString()
        }
    }

    /**
     * The returned name is passed to moderateFile as the moderation type label.
     */
    private fun moderationTypeName(moderationType: ModerationType): String {
        return when (moderationType) {
            ModerationType.IMAGE_MODERATION -> "ImageModeration"
        }
    }

    /**
     * Copies only id, acceptedAt and callbackUrl from the server job into the listener's
     * ModerationJob.
     */
    private fun ResModeration.Job.toModerationJob(): ModerationJob {
        return ModerationJob(id = id, acceptedAt = acceptedAt, callbackUrl = callbackUrl)
    }

    companion object {
        // Frames are downscaled to at most this many pixels before upload.
        private const val maxImagePixels = (640 * 480).toDouble()

        // Smallest accepted width and height of the remote frame.
        private const val minVideoDimension = 32
    }
}

/*
 * Runs an optional VideoFrameProcessor on GL texture frames. The processor renders into an
 * offscreen framebuffer, and that framebuffer's color texture becomes the output frame. Each
 * frame's texture id, size, transform and rotation are compared with cached values. Any change
 * triggers onSetup, and a size change or a missing output texture also reallocates the
 * framebuffer. When setup or processing fails, the input frame is returned unchanged. GLES20 calls
 * need a current GL context on the calling thread.
 */
package app.capture

import android.graphics.Matrix
import android.opengl.GLES20
import android.os.SystemClock
import app.chat.ErrorCode
import io.hce.rtcengine.device.VideoFrameProcessor
import logging.Logger
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame

class TextureFrameProcessor {

  /**
   * While null, processFrame passes frames through untouched.
   */
  var processor: VideoFrameProcessor? = null
  /**
   * A value of -1 means no GL object or cached input value is present yet.
   */
  private var framebufferId = -1
  private var textureId = -1
  private var inputTextureId = -1
  private var inputWidth = -1
  private var inputHeight = -1
  private var transformMatrix = Matrix()
  private var inputRotation = -1

  fun processFrame(videoFrame: VideoFrame): VideoFrame {
    val videoProcessor = processor ?: return videoFrame

    // The frame must carry a TextureBufferImpl. This cast sits outside both try blocks, so any
    // other buffer type throws to the caller.
    val texBuff = videoFrame.buffer as TextureBufferImpl
    try {
      updateInputs(texBuff, videoFrame.rotation)
    } catch (e: Exception) {
      // prepareFramebuffer may throw while its own framebuffer is still bound, so the default
      // framebuffer is restored here.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
      // Forces a full setup and allocation on the next frame.
      deleteGlObjects()
      // deleteGlObjects sets textureId to -1, and this reset forces update to be true. Together
      // they guarantee a full reallocation and onSetup on the next frame.
      inputTextureId = -1
      Logger.warn("VideoFrameProcessor : Exception occurs while setting up inputs, " +
          (e.message ?: "unknown") + " code: " + ErrorCode.VIDEO_FRAME_PROCESSOR_USER_ERROR.code)
      return videoFrame
    }

    // The processor draws into textureId through this binding.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
    checkGlError("glBindFramebuffer $framebufferId")

    // The viewport matches the input size, which is also the size the output texture was allocated
    // with.
    GLES20.glViewport(0, 0, texBuff.width, texBuff.height)

    return try {
      val startTimeMs = SystemClock.elapsedRealtime()
      // A false return means nothing was drawn, so the original frame is passed on.
      if (videoProcessor.onFrameAvailable()) {
        // The output reuses the input's size, transform, I420 handler and YUV converter, but
        // points at this class's own texture. That texture is overwritten by the next processed
        // frame.
        val processedFrame = VideoFrame(
          TextureBufferImpl(
            texBuff.width,
            texBuff.height,
            VideoFrame.TextureBuffer.Type.RGB, // binded with GL_TEXTURE_2D
            textureId,
            texBuff.transformMatrix,
            texBuff.toI420Handler,
            texBuff.yuvConverter,
            null
          ),
          videoFrame.rotation,
          videoFrame.timestampNs)
        val processingTimeMs = (SystemClock.elapsedRealtime() - startTimeMs)
        // The budget is one frame interval computed with integer division. At 30 fps, 1000 / 30 =
        // 33, so any run longer than 33 ms logs a warning.
        if (processingTimeMs > 1000 / CaptureSettings.current.fps) {
          // The elapsed time is read again here, so the logged value can be slightly larger than
          // processingTimeMs.
          Logger.warn("Processing takes too long: "
              + (SystemClock.elapsedRealtime() - startTimeMs) + "ms. code: " +
              ErrorCode.VIDEO_FRAME_PROCESSOR_PROCESSING_TOO_LONG.code)
        }
        processedFrame
      } else {
        videoFrame
      }
    } catch (e: Exception) {
      Logger.warn("VideoFrameProcessor : Exception occurs while processing onFrameAvailable, " +
          (e.message ?: "unknown") + " code: " + ErrorCode.VIDEO_FRAME_PROCESSOR_USER_ERROR.code)

      videoFrame
    } finally {
      // Runs on every path so that later rendering targets the default framebuffer.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }
  }

  /** Prepare GLES resources for storing frames. */
  private fun prepareFramebuffer(width: Int, height: Int) {

    // Create a framebuffer and associated texture to store processed video frames.
    val frameBuffers = IntArray(1)

    // The same one-element array receives the texture name first and the framebuffer name later.
    GLES20.glGenTextures(1, frameBuffers, 0)
    checkGlError("glGenTextures")
    textureId = frameBuffers[0]
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    checkGlError("glBindTexture $textureId")
    // Allocates RGBA storage of the input size with no initial pixel data.
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    checkGlError("glTexParameter")

    GLES20.glGenFramebuffers(1, frameBuffers, 0)
    framebufferId = frameBuffers[0]
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
    checkGlError("glBindFramebuffer $framebufferId")
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
        GLES20.GL_TEXTURE_2D, textureId, 0)
    checkGlError("glFramebufferTexture2D")

    // An incomplete framebuffer throws. updateInputs passes the exception to processFrame's first
    // catch, which deletes the objects.
    val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
    if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
      throw RuntimeException("Framebuffer not complete, status=$status")
    }

    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

    checkGlError("prepareFramebuffer done")
  }

  /**
   * Only logs, never throws, so processing continues after a GL error.
   */
  private fun checkGlError(op: String) {
    val error = GLES20.glGetError()
    if (error != GLES20.GL_NO_ERROR) {
      Logger.error("GL operation error, "
          + "$op: glError 0x" + Integer.toHexString(error)
      )
      Logger.warn("VideoFrameProcessor : GL operation error. code: " + ErrorCode.VIDEO_FRAME_PROCESSOR_INTERNAL_GL_OPERATION_ERROR.code)
    }
  }

  /**
   * Decides between no work, setup only, or reallocation plus setup. For example, a rotation
   * change from 0 to 90 calls onSetup without reallocating. A width change from 640 to 1280
   * deletes and recreates the texture and framebuffer, then calls onSetup.
   */
  private fun updateInputs(texBuff: TextureBufferImpl, inputRotation: Int) {
    var update = false
    // Reallocation is also required when no output texture exists, as after release or a failed
    // setup.
    var reallocate = textureId == -1
    if (inputTextureId != texBuff.textureId) {
      inputTextureId = texBuff.textureId
      update = true
    }
    if (inputWidth != texBuff.width) {
      inputWidth = texBuff.width
      update = true
      reallocate = true
    }
    if (inputHeight != texBuff.height) {
      inputHeight = texBuff.height
      update = true
      reallocate = true
    }
    // Matrix equality compares values. set copies them, so the cached matrix never aliases the
    // buffer's own matrix.
    if (transformMatrix != texBuff.transformMatrix) {
      transformMatrix.set(texBuff.transformMatrix)
      update = true
    }
    if (this.inputRotation != inputRotation) {
      this.inputRotation = inputRotation
      update = true
    }
    if (!update) {
      return
    }

    if (reallocate) {
      deleteGlObjects()
      prepareFramebuffer(inputWidth, inputHeight)
    }
    // Runs after any reallocation, so the processor sees the new output texture already in place.
    processor?.onSetup(inputTextureId, inputWidth, inputHeight, transformMatrix, inputRotation)
  }

  fun hasProcessor() = processor != null

  /**
   * After this, all cached values are unset. A processor assigned later therefore gets a fresh
   * allocation and onSetup on its first frame.
   */
  fun release() {
    inputTextureId = -1
    inputWidth = -1
    inputHeight = -1
    transformMatrix = Matrix()
    inputRotation = -1
    deleteGlObjects()
    processor?.onRelease()
    processor = null
  }

  private fun deleteGlObjects() {
    val deleteTextures = IntArray(1)
    // Only positive names are deleted. The -1 sentinel and the default object 0 are skipped.
    if (framebufferId > 0) {
      deleteTextures[0] = framebufferId
      GLES20.glDeleteFramebuffers(1, deleteTextures, 0)
      framebufferId = -1
    }
    if (textureId > 0) {
      deleteTextures[0] = textureId
      GLES20.glDeleteTextures(1, deleteTextures, 0)
      textureId = -1
    }
  }
}

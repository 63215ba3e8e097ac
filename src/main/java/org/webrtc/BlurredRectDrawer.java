/*
 * Draws each video frame as a blurred image into the caller's viewport, in three passes. First,
 * the blur shader matching the input type renders the frame at a quarter of the largest frame size
 * into offscreen buffer 0 with a horizontal blur. Next, the RGB blur shader blurs that buffer
 * vertically into buffer 1. Last, a plain copy shader stretches the result onto framebuffer 0 with
 * the frame's texture matrix. Blur shaders are built lazily; a radius change only sets a flag, and
 * the next draw call drops them so they are rebuilt with the new kernel.
 */
package org.webrtc;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.annotation.Nullable;

public class BlurredRectDrawer implements RendererCommon.GlDrawer {
  private static final String TAG = "BlurredRectDrawer";
  /**
   * Both offscreen passes run at this scale of the largest frame, e.g. 1280x720 becomes 320x180,
   * so the kernel's taps are counted in downscaled texels.
   */
  private static final float DOWNSCALE_FACTOR = 0.25F;
  /**
   * Used for both offscreen passes, so the caller's texture matrix is applied only in the final
   * copy.
   */
  private final float[] identityMatrix =
          new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

  private static final String RGB_FRAGMENT_SHADER =
      "precision mediump float;\n"
      + "varying vec2 interp_tc;\n"
      + "uniform sampler2D rgb_tex;\n"
      + "void main() {\n"
      + "   gl_FragColor = texture2D(rgb_tex, interp_tc);\n"
      + "}";

  @Nullable
  private SimpleShader rgbShader;
  /**
   * Index 0 receives the horizontal pass and index 1 the vertical pass; both are RGB.
   */
  private GlTextureFrameBuffer[] tempFramebuffers;
  /**
   * Largest frame size seen so far; it never shrinks, so a smaller frame is stretched to fill
   * buffers sized for the largest one.
   */
  private int maxFrameWidth;
  private int maxFramgHeight;

  private float radius;
  /**
   * Set by setBlurRadius and cleared by the next draw call once the blur shaders are released.
   */
  private boolean invalidate;

  @Nullable
  private BlurShader yuvBlurShader = null;
  @Nullable
  private BlurShader rgbBlurShader = null;
  @Nullable
  private BlurShader oesBlurShader = null;

  private void draw(BlurShader blurShader, float[] texMatrix, int frameWidth,
      int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight,
      Drawer drawer) {
    maxFrameWidth = Math.max(maxFrameWidth, frameWidth);
    maxFramgHeight = Math.max(maxFramgHeight, frameHeight);
    int downscaledWidth = Math.round(DOWNSCALE_FACTOR * maxFrameWidth);
    int downscaledHeight = Math.round(DOWNSCALE_FACTOR * maxFramgHeight);
    for (int i = 0; i < 2; i++) {
      tempFramebuffers[i].setSize(downscaledWidth, downscaledHeight);
    }
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tempFramebuffers[0].getFrameBufferId());
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    // prepare must come before the direction setter, which writes nothing while the inner shader
    // is still null.
    blurShader.prepare(identityMatrix);
    blurShader.setHorizontalDirection(downscaledWidth);
    drawer.draw(downscaledWidth, downscaledHeight);

    GlUtil.checkNoGLES2Error("horizontal blur");

    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tempFramebuffers[1].getFrameBufferId());
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    // The vertical pass always uses the RGB blur shader, whatever the input type, because buffer 0
    // now holds an RGB 2D texture.
    blurShader = getRgbBlurShader();
    blurShader.prepare(identityMatrix);
    blurShader.setVerticalDirection(downscaledHeight);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // Buffer 0's texture goes on unit 0, where rgb_tex reads.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tempFramebuffers[0].getTextureId());
    drawQuad(0, 0, downscaledWidth, downscaledHeight);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    GlUtil.checkNoGLES2Error("vertical blur");

    // Final pass: back to framebuffer 0, copying buffer 1 into the caller's viewport with the
    // frame's texture matrix.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    getRgbShader().prepare(texMatrix);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tempFramebuffers[1].getTextureId());
    drawQuad(viewportX, viewportY, viewportWidth, viewportHeight);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
  }

  /**
   * Sets the viewport, then draws four vertices as a triangle strip using what the prepared shader
   * set up.
   */
  private void drawQuad(int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
  }

  public BlurredRectDrawer(float radius) {
    this.radius = radius;

    tempFramebuffers = new GlTextureFrameBuffer[2];
    for (int i = 0; i < this.tempFramebuffers.length; i++) {
      tempFramebuffers[i] = new GlTextureFrameBuffer(GLES20.GL_RGB);
    }
    rgbShader = null;
    invalidate = false;
    maxFrameWidth = 0;
    maxFramgHeight = 0;
  }

  @Override
  public void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    // A pending radius change is applied before drawing by dropping the cached blur shaders.
    if (invalidate) {
      releaseBlurShaders();
      invalidate = false;
    }
    draw(getOesBlurShader(), texMatrix, frameWidth, frameHeight, viewportX, viewportY,
        viewportWidth, viewportHeight, (int width, int height) -> {
          // The callback binds the OES texture on unit 0 and fills the downscaled target.
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
          GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
          drawQuad(0, 0, width, height);
          GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        });
  }

  @Override
  public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    if (invalidate) {
      releaseBlurShaders();
      invalidate = false;
    }
    draw(getRgbBlurShader(), texMatrix, frameWidth, frameHeight, viewportX, viewportY,
        viewportWidth,
        viewportHeight, (int width, int height) -> {
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
          drawQuad(0, 0, width, height);
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        });
  }

  @Override
  public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight,
                      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    if (this.invalidate) {
      this.releaseBlurShaders();
      this.invalidate = false;
    }

    this.draw(this.getYuvBlurShader(), texMatrix, frameWidth, frameHeight, viewportX, viewportY, viewportWidth,
            viewportHeight, (int width, int height) -> {
              // Binds the three planes in order to consecutive texture units and unbinds them
              // after the draw, so later passes do not see them bound.
              for(int i = 0; i < 3; ++i) {
                GLES20.glActiveTexture('蓀' + i);
                GLES20.glBindTexture(3553, yuvTextures[i]);
              }

              this.drawQuad(0, 0, width, height);

              for(int i = 0; i < 3; ++i) {
                GLES20.glActiveTexture('蓀' + i);
                GLES20.glBindTexture(3553, 0);
              }
    });
  }

  /**
   * Built on first use with the current radius, and again after releaseBlurShaders clears it.
   */
  @Nullable
  private BlurShader getYuvBlurShader() {
    if (this.yuvBlurShader == null) {
      this.yuvBlurShader = BlurShader.yuv(radius);
    }

    return this.yuvBlurShader;
  }

  /**
   * The copy shader does not depend on the radius, so it survives radius changes and is freed only
   * by release.
   */
  @Nullable
  private SimpleShader getRgbShader() {
    if (rgbShader == null) {
      rgbShader = new SimpleShader(RGB_FRAGMENT_SHADER) {
        @Override
        public void onInitialize(GlShader shader) {
          GLES20.glUniform1i(shader.getUniformLocation("rgb_tex"), 0);
        }
      };
    }
    return rgbShader;
  }

  @Nullable
  private BlurShader getRgbBlurShader() {
    if (rgbBlurShader == null) {
      rgbBlurShader = BlurShader.rgb(radius);
    }
    return rgbBlurShader;
  }

  @Nullable
  private BlurShader getOesBlurShader() {
    if (this.oesBlurShader == null) {
      this.oesBlurShader = BlurShader.oes(this.radius);
    }
    return this.oesBlurShader;
  }

  /**
   * Releasing and nulling each shader lets the getters rebuild it on the next draw.
   */
  private void releaseBlurShaders() {
    if (this.oesBlurShader != null) {
      this.oesBlurShader.release();
      this.oesBlurShader = null;
    }
    if (this.rgbBlurShader != null) {
      this.rgbBlurShader.release();
      this.rgbBlurShader = null;
    }

    if (this.yuvBlurShader != null) {
      this.yuvBlurShader.release();
      this.yuvBlurShader = null;
    }
  }

  @Override
  public void release() {
    for (int i = 0; i < tempFramebuffers.length; i++) {
      tempFramebuffers[i].release();
    }
    if (rgbShader != null) {
      rgbShader.release();
      rgbShader = null;
    }
    releaseBlurShaders();
  }

  /**
   * Accepts only radii below 100; others are logged and the old radius is kept. No GL call happens
   * here; radius 10 gives 21 taps on the next draw.
   */
  public void setBlurRadius(float radius) {
    if (radius < 100F) {
      this.radius = radius;
      invalidate = true;
    } else {
      Logging.d(TAG, "Maximum radius is lower than 100");
    }
  }

  public float getBlurRadius() {
    return radius;
  }

  /**
   * Callback that binds the input and draws it at the given size into the current framebuffer.
   */
  public interface Drawer {
    void draw(int width, int height);
  }
}

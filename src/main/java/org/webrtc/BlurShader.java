/*
 * Builds separable Gaussian blur shaders for three kinds of input: 2D RGB textures, external OES
 * textures and three-plane YUV. Each factory turns a radius into an odd tap count and computes the
 * weights. It writes that count into the GLSL source as a literal. In onInitialize it binds the
 * samplers to texture units and uploads the weights. The direction setters pick the axis and a
 * one-texel step, so one pass blurs along one axis and a second pass with the other direction
 * completes the 2D blur.
 */
package org.webrtc;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class BlurShader extends SimpleShader {
  /**
   * Sums kernelSize taps centred on interp_tc, with tap i sitting (i - kernelSize/2) steps along
   * direction; with 5 taps the offsets run from -2 to +2 steps. Alpha is forced to 1.
   */
  private static final String RGB =
      "precision mediump float;\n"
      + "            varying vec2 interp_tc;\n"
      + "\n"
      + "            uniform sampler2D rgb_tex;\n"
      + "            uniform vec2 direction;\n"
      + "            uniform float kernel[kernelSize];\n"
      + "\n"
      + "            void main() {\n"
      + "              vec4 color = vec4(0.0);\n"
      + "              int length = kernelSize / 2;\n"
      + "              for (int i = 0; i < kernelSize; ++i) {\n"
      + "                vec2 delta = float(i - length) * direction;\n"
      + "                color += texture2D(rgb_tex, interp_tc + delta) * kernel[i];\n"
      + "              }\n"
      + "              gl_FragColor = vec4(color.rgb, 1.0);\n"
      + "            }";

  /**
   * Same loop, reading an external image through samplerExternalOES, which needs the
   * GL_OES_EGL_image_external extension.
   */
  private static final String OES =
      "#extension GL_OES_EGL_image_external : require\n"
      + "            precision mediump float;\n"
      + "            varying vec2 interp_tc;\n"
      + "\n"
      + "            uniform samplerExternalOES oes_tex;\n"
      + "            uniform vec2 direction;\n"
      + "            uniform float kernel[kernelSize];\n"
      + "\n"
      + "            void main() {\n"
      + "              vec4 color = vec4(0.0);\n"
      + "              int length = kernelSize / 2;\n"
      + "              for (int i = 0; i < kernelSize; ++i) {\n"
      + "                vec2 delta = float(i - length) * direction;\n"
      + "                color += texture2D(oes_tex, interp_tc + delta) * kernel[i];\n"
      + "              }\n"
      + "              gl_FragColor = vec4(color.rgb, 1.0);\n"
      + "            }";

  /**
   * Converts every tap from the Y, U and V planes to RGB before weighting it, with U and V
   * re-centred around zero by subtracting 0.5, so the output is plain RGB.
   */
  private static final String YUV =
          "precision mediump float;\n"
                  + "    varying vec2 interp_tc;\n"
                  + "\n"
                  + "    uniform sampler2D y_tex;\n"
                  + "    uniform sampler2D u_tex;\n"
                  + "    uniform sampler2D v_tex;\n"
                  + "    uniform vec2 direction;\n"
                  + "    uniform float kernel[kernelSize];\n"
                  + "\n"
                  + "    vec3 getColor(vec2 coord) {\n"
                  + "        float y = texture2D(y_tex, coord).r;\n"
                  + "        float u = texture2D(u_tex, coord).r - 0.5;\n"
                  + "        float v = texture2D(v_tex, coord).r - 0.5;\n"
                  + "        return vec3(y + 1.4 * v, y - 0.343 * u - 0.711 * v, y + 1.765 * u);\n"
                  + "    }\n"
                  + "\n"
                  + "    void main() {\n"
                  + "        vec3 color = vec3(0.0);\n"
                  + "        int length = kernelSize / 2;\n"
                  + "        for (int i = 0; i < kernelSize; ++i) {\n"
                  + "            vec2 delta = float(i - length) * direction;\n"
                  + "            color += getColor(interp_tc + delta) * kernel[i];\n"
                  + "        }\n"
                  + "        gl_FragColor = vec4(color.rgb, 1.0);\n"
                  + "    }";

  /**
   * String.replace swaps every occurrence of this placeholder, so the uniform array size and the
   * loop bound both become the same integer literal.
   */
  private static String KEY_KERNEL_SIZE = "kernelSize";

  private BlurShader(String fragmentShader) {
    super(fragmentShader);
  }

  /**
   * Samples exp(-d²/(2σ²)) / sqrt(2πσ²) at integer distance d from the middle slot. For width 5
   * and sigma 0.5, s is 0.5 and the weights come out near 0.0003, 0.108, 0.798, 0.108, 0.0003.
   */
  private static float[] getGaussianKernel(float sigma, int kernelWidth) {
    final int offset = kernelWidth / 2;
    final float s = 2.0F * sigma * sigma;
    final double sd = Math.sqrt(s * Math.PI);
    final float[] kernel = new float[kernelWidth];
    for (int x = 0; x < kernelWidth; x++) {
      final int delta = Math.abs(offset - x);
      final double value = Math.exp(-delta * delta / s) / sd;
      kernel[x] = (float) value;
    }
    return kernel;
  }

  /**
   * Kernel size is round(2 * radius) + 1, so it is always odd and has a middle tap; sigma is a
   * tenth of the size. Radius 2 gives 5 taps with sigma 0.5.
   */
  public static BlurShader oes(float radius) {
    int kernelSize = Math.round(radius * 2) + 1;
    float[] kernel = getGaussianKernel(kernelSize * 0.1F, kernelSize);
    final FloatBuffer kernelBuffer = FloatBuffer.wrap(kernel);

    return new BlurShader(OES.replace(KEY_KERNEL_SIZE, Integer.toString(kernelSize))) {
      @Override
      public void onInitialize(GlShader shader) {
        // The sampler reads texture unit 0, and the weights captured from the factory are uploaded
        // as kernel.length floats.
        GLES20.glUniform1i(shader.getUniformLocation("oes_tex"), 0);
        GLES20.glUniform1fv(
            shader.getUniformLocation("kernel"), kernel.length, kernelBuffer);
      }
    };
  }

  /**
   * Same kernel construction as oes, sampling a regular 2D texture on unit 0.
   */
  public static BlurShader rgb(float radius) {
    int kernelSize = Math.round(radius * 2) + 1;
    float[] kernel = getGaussianKernel(kernelSize * 0.1F, kernelSize);
    final FloatBuffer kernelBuffer = FloatBuffer.wrap(kernel);
    return new BlurShader(RGB.replace(KEY_KERNEL_SIZE, Integer.toString(kernelSize))) {
      @Override
      public void onInitialize(GlShader shader) {
        GLES20.glUniform1i(shader.getUniformLocation("rgb_tex"), 0);
        GLES20.glUniform1fv(
            shader.getUniformLocation("kernel"), kernel.length, kernelBuffer);
      }
    };
  }

  public static BlurShader yuv(float radius) {
    int kernelSize = Math.round(radius * 2) + 1;
    float[] kernel = getGaussianKernel(kernelSize * 0.1F, kernelSize);
    final FloatBuffer kernelBuffer = FloatBuffer.wrap(kernel);
    return new BlurShader(BlurShader.YUV.replace(KEY_KERNEL_SIZE, Integer.toString(kernelSize))) {
      @Override
      public void onInitialize(GlShader shader) {
        // The Y, U and V samplers read units 0, 1 and 2, so the planes must be bound to those
        // units in that order.
        GLES20.glUniform1i(shader.getUniformLocation("y_tex"), 0);
        GLES20.glUniform1i(shader.getUniformLocation("u_tex"), 1);
        GLES20.glUniform1i(shader.getUniformLocation("v_tex"), 2);
        GLES20.glUniform1fv(
                shader.getUniformLocation("kernel"), kernel.length, kernelBuffer);
      }
    };
  }

  /**
   * Sets a step of one texel across the width in normalized coordinates, e.g. 1/320 for width 320.
   * The uniform is written only once the inner shader exists.
   */
  public void setHorizontalDirection(float frameWidth) {
    if (shader != null) {
      GLES20.glUniform2f(shader.getUniformLocation("direction"), 1 / frameWidth, 0F);
    }
  }

  /**
   * Vertical counterpart: a step of one texel down the height.
   */
  public void setVerticalDirection(float frameHeight) {
    if (shader != null) {
      GLES20.glUniform2f(shader.getUniformLocation("direction"), 0F, 1 / frameHeight);
    }
  }
}

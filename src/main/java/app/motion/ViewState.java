/*
 * Declares the per-view state that ConstraintRegistry forwards to: width, height, alpha, combined
 * size, text, alternate text and a timestamp.
 */
package app.motion;

public interface ViewState {
    void setWidth(int width);

    void setHeight(int height);

    void setAlpha(float alpha);

    void setSize(int width, int height);

    long getTimestamp();

    void setText(String text);

    String getText();

    String getAltText();
}

/*
 * Maps an animation fraction to an eased value through getInterpolation.
 */
package app.motion;

public interface Easing {
    float getInterpolation(float fraction);
}

/*
 * Immutable value holding two 64-bit hashes and an int average color, compared field by field;
 * hashCode and toString pass the hash fields through external helpers.
 */
package app.telemetry;

import util.hash.HashUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import xs.b2_2;
import xs.o2_2;

public final class PerceptualHash {
    public final long alphaHash;
    public final long grayscaleHash;
    public final int averageColor;

    public PerceptualHash(long alphaHash, long grayscaleHash, int averageColor) {
        this.alphaHash = alphaHash;
        this.grayscaleHash = grayscaleHash;
        this.averageColor = averageColor;
    }

    /**
     * Equal only when alphaHash, grayscaleHash and averageColor all match; identical references
     * short-circuit to true.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof PerceptualHash)) {
            return false;
        }
        else {
            PerceptualHash that = (PerceptualHash)other;
            if (this.alphaHash != that.alphaHash) {
                return false;
            }
            else if (this.grayscaleHash != that.grayscaleHash) {
                return false;
            }
            else {
                return this.averageColor == that.averageColor;
            }
        }
    }

    /**
     * Multiplies the helper value of alphaHash by 31, folds grayscaleHash in via
     * HashUtils.combineHash, then adds averageColor, since Integer.hashCode of an int is the int
     * itself; equal objects thus get equal codes.
     */
    @Override
    public int hashCode() {
        int alphaPart = b2_2.z(this.alphaHash) * 31;
        int combined = HashUtils.combineHash(this.grayscaleHash, alphaPart, 31);
        return Integer.hashCode(this.averageColor) + combined;
    }

    @NotNull
    @Override
    public String toString() {
        String alphaText = b2_2.m0(this.alphaHash);
        String grayscaleText = o2_2.k(this.grayscaleHash);
        int color = this.averageColor;
        return "PerceptualHash(alphaHash=" + alphaText + ", grayscaleHash=" + grayscaleText + ", averageColor=" + color + ")";
    }
}

package app.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasLayers {

    /**
     * @see Canvas#saveLayerAlpha(float, float, float, float, int) 
     * @param left The left side of the rectangle bounds of the layer
     * @param top The top of the rectangle bounds of the layer
     * @param right The right side of the rectangle bounds of the layer
     * @param bottom The bottom of the rectangle bounds of the layer
     * @param alpha The alpha to apply to the offscreen when drawn back on the current layer  
     * @return The value to pass to restoreToCount with to undo this offscreen pass.
     */
    public static int saveLayerAlphaCoords(@NonNull Canvas canvas, float left, float top,
        float right, float bottom, int alpha) {

        // Alpha runs from 0 to 255, as Canvas expects.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    /**
     * @see Canvas#saveLayerAlpha(RectF, int)
     * @param bounds The bounds of the layer
     * @param alpha The alpha to apply to the offscreen when drawn back on the current layer  
     * @return The value to pass to restoreToCount with to undo this offscreen pass.
     */
    public static int saveLayerAlphaRect(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        // A null bounds leaves the layer limited only by the current clip. Pair the returned count
        // with restoreToCount, or later drawing stays in the offscreen layer.
        return canvas.saveLayerAlpha(bounds, alpha);
    }

    /**
     * Callback that receives the canvas to draw into, so callers can wrap drawing between a save
     * and a restore.
     */
    public interface CanvasDrawer {

        void draw(@NonNull Canvas canvas);
    }
}

/*
 * Gives callers a renderer that turns views into bitmaps or Base64 PNG text. capture hands a new
 * ViewSnapshotter straight to the listener. renderBitmap uses the view's drawing cache.
 * describeGroup and describeView capture through BitmapUtils2.captureViewBitmap, compress to PNG
 * and encode with BitmapUtils2.encodeToBase64.
 */
package app.telemetry;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import validation.NotNull;

import java.io.ByteArrayOutputStream;

public final class ViewBitmapCapturer implements ScreenCapturer {


    @Override
    public final void capture(@NotNull ScreenCapturer.CaptureListener viewBitmapProviderListener) {

            viewBitmapProviderListener.onSnapshot(new ViewSnapshotter());

    }

    public static final class ViewSnapshotter implements ScreenCapturer.ViewRenderer {


        @Override
        public final boolean isReady() {
            // Always reports not ready, whatever the view state.
            return false;
        }

        @Override
        public final @NotNull Bitmap renderBitmap(@NotNull View root) {
           return getBitmapFromView(root);
        }

        @Override
        public final @NotNull String describeGroup(@NotNull ViewGroup root) {

                Bitmap bmp = BitmapUtils2.captureViewBitmap(root);

                String string2;


                // The size check is on the captured bitmap, so a group is captured even when it
                // has no size; an empty bitmap yields "" without calling the encoder.
                if (bmp.getHeight() > 0 && bmp.getWidth() > 0) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    string2 = BitmapUtils2.encodeToBase64(byteArray);

                } else {
                    string2 = "";

                }
                return string2;

        }

        @Override
        public final @NotNull String describeView(@NotNull View view) {
            String string2;

                byte byteArray[];

                // Unlike describeGroup, this checks the view's size before capturing, and a
                // zero-sized view still passes an empty array to the encoder instead of returning
                // a literal.
                if (view.getHeight() > 0 && view.getWidth() > 0) {
                    Bitmap bmp = BitmapUtils2.captureViewBitmap(view);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray2 = stream.toByteArray();

                byteArray = byteArray2;

                } else {

                byteArray = new byte[]{};

                }
                string2 = BitmapUtils2.encodeToBase64(byteArray);

            return string2;

        }

        @NotNull
        private Bitmap getBitmapFromView(@NotNull View view) {
            Bitmap toReturn = null;
            // The three flags are saved so the view's own settings can be restored after they are
            // forced on for the capture.
            boolean wasDrawingCacheEnabled = view.isDrawingCacheEnabled();
            boolean wasWillNotCacheDrawing = view.willNotCacheDrawing();
            boolean wasWillNotDraw = view.willNotDraw();

            view.setDrawingCacheEnabled(true);
            view.setWillNotCacheDrawing(false);
            view.setWillNotDraw(false);

            // Lays the view out again at its current bounds before the cache is built.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();

            // When no cache is produced, a 1×1 ARGB_8888 bitmap is returned so the result is never
            // null.
            if (drawingCache == null) {
                toReturn = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                // The copy is taken before the flags are restored, since turning caching back off
                // can release the cached bitmap.
                Bitmap copy = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
                toReturn = copy;
            }


            view.setDrawingCacheEnabled(wasDrawingCacheEnabled);
            view.setWillNotCacheDrawing(wasWillNotCacheDrawing);
            view.setWillNotDraw(wasWillNotDraw);
            return toReturn;
        }
    }
}

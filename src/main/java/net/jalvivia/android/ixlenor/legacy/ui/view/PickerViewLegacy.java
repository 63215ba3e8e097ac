/*
 * A ListView-based wheel picker: the data list is wrapped in null padding rows so the first and
 * last real items can reach the vertical middle. Each child is drawn as a cached bitmap, pushed
 * back in depth and faded by its distance from the middle, and user scrolling snaps the nearest
 * row to the middle. Size changes drive setup: setupLayout derives the item height, top offset and
 * padding count, reloads the padded data into the adapter and installs the scroll and click
 * listeners. The adapter, data, screen, gravity and default position should therefore be set
 * before the first layout, and programmatic scrolls move the list only while a scroll listener is
 * attached.
 */
package net.jalvivia.android.ixlenor.legacy.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jalvivia.android.app.screen.adapters.ProfileListAdapter;
import net.jalvivia.android.criteria.legacy.CriteriaDimens;
import net.jalvivia.android.ixlenor.legacy.models.IxleNorItem;

public class PickerViewLegacy extends ListView {

    /**
     * Camera and matrix are reused for every child in drawChild, so each call overwrites the
     * previous child's transform.
     */
    public final Camera camera = new Camera();

    public final Matrix matrix = new Matrix();

    /**
     * Shared paint whose alpha applyCameraTransform resets for each child just before it is drawn.
     */
    public final Paint paint;

    /**
     * Offset from the list top that places a row so it sits vertically centred; set in
     * setupLayout.
     */
    public int topOffset;

    /**
     * Number of null rows placed before and after the data; adapter position equals data index
     * plus this value.
     */
    public int paddingItemCount;

    public ProfileListAdapter<IxleNorItem> baseListAdapter;

    public List<IxleNorItem> data;

    /**
     * A data index, not an adapter position; setPaddedData adds the padding before scrolling to
     * it.
     */
    public int defaultSelectedPosition;

    /**
     * Adapter position last chosen; 0 or less is treated as unset by the readers below.
     */
    public int selectedPosition;

    public Gravity gravity;

    public Screen screen;

    /**
     * Handler and runnable are recreated on each setupLayout; the scroll listener posts the
     * delayed snap through them.
     */
    public Handler handler;

    public ScrollRunnable scrollRunnable;

    public OnPickerViewScrollListener pickerViewScrollListener;

    public PickerViewLegacy(Context context) {
        this(context, null);
    }

    public PickerViewLegacy(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PickerViewLegacy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Bitmap filtering and anti-aliasing smooth the transformed bitmaps drawn in drawChild.
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
    }

    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on padding rows are unchecked and ignored; only data rows scroll to the middle.
        // With padding 4 and 10 items (adapter count 18), positions 4 to 13 are selectable.
        if (position < paddingItemCount || position >= baseListAdapter.getCount() - paddingItemCount) {
            setItemChecked(position, false);
        } else {
            selectItem(position);
        }
    }

    private void onPositionSettled(int position) {
        // Checking and at once unchecking the row refreshes its checked-state drawing without
        // leaving it selected, then the settle is reported.
        setItemChecked(position, true);
        setItemChecked(position, false);
        pickerViewScrollListener.onScrollFinished();
    }

    private void setPosition(int position) {
        // Without a scroll listener nothing happens here, not even the jump.
        if (pickerViewScrollListener != null) {
            pickerViewScrollListener.onScrollStarted();

            setSelectionFromTop(position, topOffset);

            // Posted so the settle callback runs after the jump has been handled; the new Handler
            // binds to the calling thread's looper.
            new Handler().post(() -> onPositionSettled(position));
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Replaces normal child drawing: the child is painted only through its cached bitmap, and
        // false is returned so no further invalidation is requested.
        Bitmap bitmap = getViewBitmap(child);
        int top = child.getTop(), left = child.getLeft();
        int viewHeight = child.getHeight() / 2, viewWidth = child.getWidth() / 2;
        // Signed distance from the list's middle to the child's middle, positive above it. For a
        // 600 px list and a 100 px child at top 0: 300 - (0 + 50) = 250.
        int viewCenterY = getHeight() / 2 - (top + viewHeight);
        int canvasCenterY = getHeight() / 2;

        applyCameraTransform(matrix, viewCenterY, canvasCenterY);

        // The camera matrix works about its origin, so the pivot is moved first: RIGHT pivots on
        // the child's right-edge middle, CENTER on its centre, and LEFT keeps the top-left corner.
        switch (gravity) {
            case RIGHT:
                matrix.preTranslate(-child.getWidth(), -viewHeight);
                matrix.postTranslate(child.getWidth(), viewHeight);
                break;
            case CENTER:
                matrix.preTranslate(-viewWidth, -viewHeight);
                matrix.postTranslate(viewWidth, viewHeight);
                break;
        }

        // Moves the transformed bitmap to the child's layout position.
        matrix.postTranslate(left, top);

        canvas.drawBitmap(bitmap, matrix, paint);

        return false;
    }

    public ProfileListAdapter<IxleNorItem> getBaseListAdapter() {
        return baseListAdapter;
    }

    public List<IxleNorItem> getData() {
        return data;
    }

    public Gravity getGravity() {
        return gravity;
    }


    //*********************************************************************************//
    // GETTERS / SETTERS                                                               //
    //*********************************************************************************//

    @Override
    public Object getSelectedItem() {
        // Middle of the visible range, e.g. first 3 and last 9 give 6; a valid selectedPosition
        // replaces it before the padding is subtracted.
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        int centerPosition = first + (last - first) / 2;
        int safeIndex = mapPositionToIndex(resolveVisiblePosition(centerPosition));

        if (data.isEmpty()) {
            return null;
        }

        // an out of range index falls back to the first item
        if (safeIndex < 0 || safeIndex >= data.size()) {
            safeIndex = 0;
        }

        return data.get(safeIndex).getValue();
    }

    @Override
    public int getSelectedItemPosition() {
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        int centerPosition = first + (last - first) / 2;

        // Returns an adapter position with padding included, unlike the data-based getters.
        return selectedPosition <= 0 ? centerPosition : selectedPosition;
    }


    /**
     * This could be null
     *
     * @return item
     */
    public Object getSelectedItemWithinData() {
        // Same lookup as getSelectedItem, but an index outside the data returns null instead of
        // the first item.
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        int centerPosition = first + (last - first) / 2;
        int safeIndex = mapPositionToIndex(resolveVisiblePosition(centerPosition));

        if (safeIndex >= 0 && safeIndex < data.size()) {
            return data.get(safeIndex).getValue();
        }

        return null;
    }

    public final int computeCenterPosition(int firstVisiblePosition, int visibleCount) {
        // With first position 3 and 7 visible rows: 3 + 7 / 2 = 6.
        return firstVisiblePosition + visibleCount / 2;
    }

    public final int computeClampedCenterPosition(int firstVisiblePosition, int visibleCount) {
        int centerPosition = computeCenterPosition(firstVisiblePosition, visibleCount);
        // Clamping is skipped until both adapter and data exist.
        if (baseListAdapter == null) {
            return centerPosition;
        }

        if (data != null) {
            centerPosition = clampToData(centerPosition);
        }
        return centerPosition;
    }

    @SuppressLint("NewApi")
    public final void selectItem(int position) {
        // Stored even without a listener, so readers see the new position though the list does not
        // move.
        selectedPosition = position;

        if (pickerViewScrollListener != null) {
            pickerViewScrollListener.onScrollStarted();

            // onScrollFinished is reported right after the smooth scroll is started, not when its
            // animation ends.
            smoothScrollToPositionFromTop(position, topOffset);
            setItemChecked(position, false);
            pickerViewScrollListener.onScrollFinished();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Unlike selectItem, this jumps without animation through setPosition.
        this.selectedPosition = selectedPosition;

        setPosition(selectedPosition);
    }

    /**
     * This method return a bitmap of the provided view.
     *
     * @param view rendered view
     * @return bitmap of this view
     */
    public final Bitmap getViewBitmap(View view) {
        // Turns on the child's drawing cache the first time and reuses the cached bitmap after
        // that.
        Bitmap bitmap = view.getDrawingCache();

        if (bitmap == null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
        }

        return bitmap;
    }

    public final int clampToData(int position) {
        // Keeps a position on data rows: padding 4 and 10 items give the range 4 to 13.
        return Math.min(Math.max(position, paddingItemCount), data.size() + paddingItemCount - 1);
    }

    private int mapPositionToIndex(int position) {
        // Adapter position to data index: with padding 4, position 6 is index 2.
        return position - paddingItemCount;
    }

    private int resolveVisiblePosition(int centerPosition) {
        // The selected position is an adapter position, but it is bounded here by data.size(),
        // which is extended by the padding.
        if (selectedPosition <= 0 || selectedPosition >= data.size() + paddingItemCount) {
            return centerPosition;
        }
        return selectedPosition;
    }

    public void setPaddedData(List<IxleNorItem> data, int padding) {
        // Builds padding nulls, then data, then padding nulls; a null data list yields only
        // padding rows.
        List<IxleNorItem> paddedData = new ArrayList<>();

        for (int i = 0; i < padding; i++) {
            paddedData.add(null);
        }

        if (data != null) {
            paddedData.addAll(data);
        }

        for (int i = 0; i < padding; i++) {
            paddedData.add(null);
        }

        if (baseListAdapter != null) {
            baseListAdapter.setItems(paddedData);
            // Reattaching the adapter makes the list rebuild its rows from the new items.
            setAdapter(baseListAdapter);
        }

        // Converts the data index to an adapter position: padding 4 and default 2 jump to position
        // 6.
        scrollToInitialPosition(padding + defaultSelectedPosition);
    }

    public final void scrollToInitialPosition(int defaultSelectedPosition) {
        setPosition(defaultSelectedPosition);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupLayout(h);
    }

    public final void setupLayout(int height) {
        // Size callbacks can report zero height before measuring, which would give a meaningless
        // offset and padding.
        if (height <= 0) {
            return;
        }

        int defaultCount = 2;

        handler = new Handler();
        scrollRunnable = new ScrollRunnable();

        // setup layout params
        int itemHeight = (int) (screen == Screen.SEARCH
                ? getResources().getDimension(CriteriaDimens.search_picker_item_height)
                : (screen == Screen.PROFILE_CAPTURE
                ? getResources().getDimension(CriteriaDimens.profile_capture_picker_item_height)
                : getResources().getDimension(CriteriaDimens.picker_item_height))
        );
        // Centres one item: height 600 and item height 100 give 300 - 50 = 250. The padding below
        // divides integers first: 600 / 100 / 2 = 3, times 1.5 is 4.5, truncated to 4.
        topOffset = (height / defaultCount - itemHeight / defaultCount);
        // number of empty items added before and after the data
        paddingItemCount = (int) (height / itemHeight / defaultCount *
                1.5f);

        // load the data
        setPaddedData(data, paddingItemCount);

        // Listeners are replaced on every size change, like the handler and runnable above.
        setOnScrollListener(new ScrollListener());

        setOnItemClickListener((adapter, view, position, id) -> handleItemClick(adapter, view, position, id));
    }

    /**
     * Pushes the child back along the z axis and fades it the further it is from the vertical center.
     */
    public final void applyCameraTransform(Matrix matrix, int viewCenterY, int canvasCenterY) {
        // The row is treated as lying on a circle of radius canvasCenterY: z is the circle's
        // height at offset radius, and the camera pushes the row back by the difference. For
        // half-height 300 and radius 250, z is about 166, so the row moves about 134 away; at 300
        // or farther it moves 300.
        int radius = Math.min(canvasCenterY, Math.abs(viewCenterY));
        float z = (float) Math.sqrt(canvasCenterY * canvasCenterY - radius * radius);

        camera.save();
        camera.translate(0, 0, canvasCenterY - z);
        camera.getMatrix(matrix);
        camera.restore();

        // Alpha falls linearly with distance: radius 250 of 300 gives (1 - 0.833) * 255 = 42, the
        // middle row gets 255 and rows at the edge get 0.
        paint.setAlpha((int) ((1 - radius / (float) canvasCenterY) * (255)));
    }

    //*********************************************************************************//
    // SETTERS                                                                         //
    //*********************************************************************************//

    public void setBaseListAdapter(ProfileListAdapter<IxleNorItem> baseListAdapter) {
        this.baseListAdapter = baseListAdapter;
    }

    public void setData(List<IxleNorItem> data) {
        // Pads with the current count, which is 0 before the first layout; the adapter is not
        // reattached and the list does not scroll here, and setupLayout re-pads this list later.
        this.data = data;

        if (baseListAdapter != null) {
            baseListAdapter.setItems(data == null ? null : padItems(data, paddingItemCount));
        }
    }

    private List<IxleNorItem> padItems(List<IxleNorItem> items, int padding) {
        // Same shape as the list setPaddedData builds, made from nCopies.
        List<IxleNorItem> padded = new ArrayList<>(Collections.nCopies(padding, (IxleNorItem) null));
        padded.addAll(items);
        padded.addAll(Collections.nCopies(padding, (IxleNorItem) null));
        return padded;
    }

    public void setDefaultSelectedPosition(int defaultSelectedPosition) {
        // Read only when setPaddedData next runs, such as on the next setupLayout.
        this.defaultSelectedPosition = defaultSelectedPosition;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    public void setOnPickerViewScrollListener(OnPickerViewScrollListener pickerViewScrollListener) {
        this.pickerViewScrollListener = pickerViewScrollListener;
    }

    public void setScreen(Screen screen) {
        // Chooses the item height dimension at the next setupLayout; EDIT_PROFILE uses the default
        // picker height.
        this.screen = screen;
    }

    public enum Gravity {
        LEFT, CENTER, RIGHT
    }

    public enum Screen {
        SEARCH, PROFILE_CAPTURE, EDIT_PROFILE
    }

    /**
     * Started and finished are reported around programmatic scrolls; touch scrolls report only the
     * start here.
     */
    public interface OnPickerViewScrollListener {
        void onScrollFinished();

        void onScrollStarted();
    }

    /**
     * Snaps to the middle row after a user drag: onScroll keeps the clamped centre current, and
     * the idle state schedules selectItem on it.
     */
    public class ScrollListener implements OnScrollListener {

        public int centerPosition;

        /**
         * -1 matches no position, so the first idle state after a drag always counts as a change.
         */
        public int lastSettledPosition = -1;

        /**
         * Set only by touch scrolling, so the smooth scroll from selectItem reaching idle does not
         * trigger another snap.
         */
        public boolean userScrolling = false;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            centerPosition = computeClampedCenterPosition(firstVisibleItem, visibleItemCount);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_IDLE:
                    // When the centre is unchanged nothing is scheduled and userScrolling stays
                    // set.
                    if (centerPosition != lastSettledPosition) {
                        lastSettledPosition = centerPosition;
                        if(userScrolling) {
                            userScrolling = false;
                            scrollRunnable.setTargetPosition(centerPosition);
                            // Delayed 50 ms on the handler; the one shared runnable takes the
                            // latest target if posted again before it runs.
                            handler.postDelayed(scrollRunnable, 50);
                        }
                    }
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    if (pickerViewScrollListener != null) {
                        pickerViewScrollListener.onScrollStarted();
                    }
                    userScrolling = true;
                    break;
            }
        }
    }

    /**
     * Picker view scroller
     */
    public class ScrollRunnable implements Runnable {

        public int position;

        public void setTargetPosition(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Runs on the handler's thread and animates the target row to the middle.
            selectItem(position);
        }
    }
}

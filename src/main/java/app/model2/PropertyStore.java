/*
 * Keeps the state of one laid-out element and exposes it both through numeric property ids and
 * through named getters and setters. Edges (left, top, right, bottom), most float transforms and
 * keyed attributes live in bounds, while attributes and metrics hold further settings with
 * sentinel defaults. Float ids 303 to 316 are routed by getProperty and setFloatProperty,
 * setFloatValue falls back to ids 600 to 602, setStringValue handles 603 and 604, and setMetricInt
 * handles 605 to 612. The id-based setters return false for ids they do not handle, which
 * setFloatValue uses to try setMetricFloat next. Named setters write the same fields as their
 * numeric ids, so the two paths must stay in step.
 */
package app.model2;

import app.properties.PropertyAccessor;

import java.util.Set;

import app.motion.Bounds;
import app.widgets.Owner;

/**
 * 属性访问器
 */
public class PropertyStore implements PropertyAccessor {


    public Bounds bounds = new Bounds();
    public PropertyStore.Attributes attributes = new PropertyStore.Attributes();
    public PropertyStore.Metrics metrics = new PropertyStore.Metrics();

    /**
     * Written through ids 600 to 612 by the setMetric methods or by direct field access; ints
     * start at the sentinels below, floats at NaN and strings at null.
     */
    public static class Attributes {

        /**
         * The distinct negative sentinels -1, -2 and -3 let a reader tell which default a field
         * still holds.
         */
        public static final int UNSET = -1;
        public static final int AUTO = -2;

        public static final int UNSPECIFIED = -3;

        public int width = UNSET;
        /**
         * height starts at 0 rather than UNSET, unlike width, so a check for UNSET treats height
         * as already set.
         */
        public int height = 0;

        public String tag = null;

        public int gravity = UNSET;

        public int padding = 0;
        /**
         * With a NaN default, comparisons such as == always give false, so test these fields with
         * Float.isNaN.
         */
        public float scale = Float.NaN;

        public int visibility = UNSET;

        public float rotationAngle = Float.NaN;

        public float pivot = Float.NaN;

        public int anchor = UNSET;

        public String label = null;

        public int maxLines = UNSPECIFIED;

        public int flags = UNSET;

    }

    public static class Metrics {

        /**
         * Default display mode is 4, which getDisplayMode returns until setDisplayMode changes it.
         */
        public int mode = 4;

        public int index = 0;

        public float alpha = 1f;

        public float aspect = Float.NaN;
    }

    // 按属性编号（303-316）读取浮点值，未知编号返回 NaN
    public float getProperty(int name) {
        // 307 has no case and returns NaN. 315 and 316 come from this object's own offsetX and
        // offsetY fields, not from bounds, and are separate from offsetXValue and offsetYValue,
        // which 312 and 304 read.
        switch (name) {
            case 303:
                return bounds.alphaValue;
            case 304:
                return bounds.offsetYValue;
            case 305:
                return bounds.elevation;
            case 306:
                return bounds.scaleY;
            case 308:
                return bounds.pivotX;
            case 309:
                return bounds.rotation;
            case 310:
                return bounds.translationX;
            case 311:
                return bounds.translationY;
            case 312:
                return bounds.offsetXValue;
            case 313:
                return bounds.marginEnd;
            case 314:
                return bounds.scaleX;
            case 315:
                return offsetX;
            case 316:
                return offsetY;
        }
        return Float.NaN;
    }

    /**
     * Read and written by ids 315 and 316; the default is 0f, unlike the NaN defaults in
     * Attributes.
     */
    public float offsetX;

    public float offsetY;

    public static final int MODE_NORMAL = 0x0;
    public static final int MODE_IGNORE = 0x1;
    public static final int INNER_MATCH_PARENT = -1;
    public static final int INNER_WRAP_CONTENT = -2;
    public static final int STATE_HIDDEN = 0x0;

    public static final int STATE_SHOWN = 0x4;

    public static final int INNER_MATCH_CONSTRAINT = -3;

    public static final int INNER_WRAP_CONSTRAINED = -4;

    public static final int ROTATION_NONE = 0x0;

    public static final int ROTATION_PORTRAIT_RIGHT = 0x1;
    public static final int ROTATION_PORTRAIT_LEFT = 0x2;
    public static final int ROTATION_RIGHT_PORTRAIT = 0x3;

    public static final int ROTATION_LEFT_PORTRAIT = 0x4;

    /**
     * Several names share a value: MATCH_CONSTRAINTS and PARENT are both 0, and NOT_SET, FILL and
     * MATCH_PARENT are all -1, so a stored number cannot tell which name set it.
     */
    public static final int NOT_SET = -1;
    public static final int MATCH_CONSTRAINTS = 0x0;
    public static final int PARENT = 0x0;

    public static final int FILL = -1;
    public static final int MATCH_PARENT = -1;

    public static final int WRAP_CONTENT = -2;

    /**
     * Equal to Integer.MIN_VALUE, the most negative int.
     */
    public static final int GONE_NOT_SET = -0x80000000;

    public static final int MATCH_CONSTRAINT_WRAPPED = 0x1;

    // 获取 宽度
    public int getWidth() {
        // Derived from the edges rather than stored: left 10 and right 50 give 40, and if right is
        // below left the result is negative.
        return bounds.right - bounds.left;
    }

    public int getLeft() {
        return bounds.left;
    }

    public int getTop() {
        return bounds.top;
    }

    // 获取四个方向边距
    public int getBottom() {
        return bounds.bottom;
    }

    public int getRight() {
        return bounds.right;
    }

    /**
     * getX and getY mirror getLeft and getTop; no translation is added.
     */
    public int getX() {
        return bounds.left;
    }

    public int getY() {
        return bounds.top;
    }

    public int getDisplayMode() {
        return metrics.mode;
    }

    public int getHeight() {
        // Same derivation as getWidth: top 20 and bottom 80 give 60.
        return bounds.bottom - bounds.top;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        // Delegates, so both names share updateBounds' handling of a null bounds.
        updateBounds(left, top, right, bottom);
    }

    public void updateBounds(int left, int top, int right, int bottom) {
        // A null bounds, which the PropertyStore(Bounds) constructor can produce, is replaced by a
        // fresh Bounds with no owner before the edges are written.
        if (this.bounds == null) {
            this.bounds = new Bounds((Owner) null);
        }
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }

    public void setIntAttribute(String tag, int property, int value) {
        bounds.putInt(tag, property, value);
    }

    public void setStringAttribute(String tag, int property, String value) {
        bounds.putString(tag, property, value);
    }

    public void setBooleanAttribute(String tag, int property, boolean value) {
        bounds.putBoolean(tag, property, value);
    }

    public void setFloatArrayAttribute(MessageBuilder expression, float[] values) {
        // Only values[0] is stored, under the fixed property 901 and the expression's name; an
        // empty array throws ArrayIndexOutOfBoundsException.
        bounds.putFloat(expression.name, 901, values[0]);
    }

    public void setFloatAttribute(String tag, int property, float value) {
        bounds.putFloat(tag, property, value);
    }

    public void setMarginEnd(float floatValue) {
        bounds.marginEnd = floatValue;

    }

    public void setScaleX(float scaleX) {
        bounds.scaleX = scaleX;
    }

    public void setPivotX(float pivotX) {
        bounds.pivotX = pivotX;
    }

    public void setRotation(float value) {
        bounds.rotation = value;
    }

    /**
     * 设置属性
     *
     * @param propertyId
     * @param value
     * @return
     */
    public boolean setFloatProperty(int propertyId, float value) {
        // Ids match getProperty case by case, so a value written here reads back unchanged; 307
        // and unknown ids return false with no side effects.
        switch (propertyId) {
            case 303:
                bounds.alphaValue = value;
                return true;
            case 304:
                bounds.offsetYValue = value;
                return true;
            case 305:
                bounds.elevation = value;
                return true;
            case 306:
                bounds.scaleY = value;
                return true;
            case 308:
                bounds.pivotX = value;
                return true;
            case 309:
                bounds.rotation = value;
                return true;
            case 310:
                bounds.translationX = value;
                return true;
            case 311:
                bounds.translationY = value;
                return true;
            case 312:
                bounds.offsetXValue = value;
                return true;
            case 313:
                bounds.marginEnd = value;
                return true;
            case 314:
                bounds.scaleX = value;
                return true;
            case 315:
                offsetX = value;
                return true;
            case 316:
                offsetY = value;
                return true;
        }
        return false;
    }

    public void setTranslationX(float value) {
        bounds.translationX = value;
    }

    public void setTranslationY(float value) {
        bounds.translationY = value;
    }

    public void setOffsetXValue(float value) {
        bounds.offsetXValue = value;
    }

    public void setOffsetYValue(float value) {
        bounds.offsetYValue = value;
    }

    public float getMarginEnd() {
        return bounds.marginEnd;
    }

    public float getScaleX() {
        return bounds.scaleX;
    }

    public float getPivotX() {
        return bounds.pivotX;
    }

    public float getRotation() {
        return bounds.rotation;
    }

    public float getTranslationX() {
        return bounds.translationX;
    }

    public float getTranslationY() {
        return bounds.translationY;
    }

    public float getOffsetXValue() {
        return bounds.offsetXValue;
    }

    public float getOffsetYValue() {
        return bounds.offsetYValue;
    }

    public float getElevation() {
        return bounds.elevation;
    }

    public String getName() {
        return bounds.getName();
    }

    public float getScaleY() {
        return bounds.scaleY;
    }

    public float getAlpha() {
        // Reads metrics.alpha, which defaults to 1f; writing id 303 changes bounds.alphaValue and
        // leaves this value as it was.
        return metrics.alpha;
    }

    public void setElevation(float value) {
        bounds.elevation = (value);
    }

    public void setScaleY(float value) {
        bounds.scaleY = (value);
    }

    @Override
    public boolean setFloatValue(int name, float value) {
        // Float ids 303 to 316 are tried first, and setMetricFloat is reached only when
        // setFloatProperty rejects the id; for example, 600 ends up in attributes.scale.
        if (setFloatProperty(name, value)) {
            return true;
        }

        return setMetricFloat(name, value);

    }

    public boolean setMetricFloat(int name, float value) {
        switch (name) {
            case 600:
                this.attributes.scale = value;
                return true;
            case 601:
                this.attributes.rotationAngle = value;
                return true;
            case 602:
                this.attributes.pivot = value;
                return true;
        }
        return false;
    }

    public boolean setMetricString(int name, String value) {
        switch (name) {
            case 603:
                this.attributes.tag = value;
                return true;
            case 604:
                this.attributes.label = value;
                return true;
        }
        return false;
    }


    @Override
    public boolean setStringValue(int name, String value) { // 只是存储值
        // Returns setMetricString's result, so only 603 and 604 are accepted.
        if (setMetricString(name, value)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setIntProperty(int name, int value) {
        // The int is widened to float and only ids 303 to 316 are accepted; the int ids 605 to 612
        // that setMetricInt handles are not reached from here.
        return setFloatProperty(name, value);
    }

    @Override
    public int getPropertyId(String name) {
        // AttributeLookup is consulted first, and -1 means not found; a name known to both lookups
        // resolves to the AttributeLookup id.
        int id = PropertyAccessor.AttributeLookup.getId(name);
        if (id != -1) {
            return id;
        }
        return PropertyAccessor.NameLookup.getId(name);
    }

    public boolean setMetricInt(int name, int value) {
        switch (name) {
            case 605:
                this.attributes.width = value;
                return true;
            case 606:
                this.attributes.height = value;
                return true;
            case 607:
                this.attributes.gravity = value;
                return true;
            case 608:
                this.attributes.padding = value;
                return true;
            case 609:
                this.attributes.visibility = value;
                return true;
            case 610:
                this.attributes.anchor = value;
                return true;
            case 611:
                attributes.maxLines = value;
                return true;
            case 612:
                attributes.flags = value;
                return true;
        }
        return false;
    }

    public void setDisplayMode(int modeReverse) {
        metrics.mode = modeReverse;
    }


    @Override
    public boolean setBooleanProperty(int name, boolean value) {
        // No boolean property is supported; every id is rejected.
        return false;
    }

    public PropertyStore() {
    }

    public PropertyStore getChild(int index) {
        // Always null: this store reports no children, so callers must handle null.
        return null;
    }

    public AppComponent getAttributeValue(String id) {
        return bounds.getAttribute(id);
    }

    public Set<String> getAttributeNames() {
        return bounds.getAttributeNames();
    }

    public PropertyStore getParent() {
        // Always null, as with getChild.
        return null;
    }

    public PropertyStore(Bounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        // Formats the edges in the order left, top, right, bottom, giving for example 0, 0, 100,
        // 50.
        return (bounds.left + ", "
                + bounds.top + ", "
                + bounds.right + ", "
                + bounds.bottom);
    }


}

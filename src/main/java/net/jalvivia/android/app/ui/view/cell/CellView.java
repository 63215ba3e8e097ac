/*
 * Base LinearLayout for a cell holding one data item. setData stores the item before calling the
 * subclass's bind, so getData returns what was last bound. Each constructor gets a LayoutInflater
 * from the context, for subclasses to inflate their layout into the cell.
 */
package net.jalvivia.android.app.ui.view.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class CellView<T> extends LinearLayout {

    public final LayoutInflater inflater;
    public T data;

    public CellView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("NewApi")
    public CellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflater = LayoutInflater.from(context);
    }

    public T getData() {
        return data;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Storing comes first, so bind sees the same data that getData returns. Null is stored and
     * passed on unchanged.
     */
    public void setData(T data) {
        this.data = data;
        bind(data);
    }

    public abstract void bind(T data);

}

/*
 * A ScrollView that passes each scroll change to one optional listener. A flag gates the calls; it
 * is read from the scrollEvents XML attribute and defaults to true when read from XML.
 */
package net.jalvivia.android.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

	/**
	 * Only the constructors that take attributes call setAttributes. A view built with just a
	 * Context keeps this false until code sets it.
	 */
	public boolean scrollEventsEnabled;
	public OnScrollListener onScrollListener;
	
	public ListenableScrollView(Context context) {
		super(context);
	}
	
	public OnScrollListener getOnScrollListener() {
		return onScrollListener;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener runs before the superclass handles the change. Nothing is sent when there
		// is no listener or events are off.
		if (onScrollListener != null && scrollEventsEnabled)
			onScrollListener.onScrolled(this, l, t, oldl, oldt);
		
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, widgets.R.styleable.ListenableScrollView);
			this.scrollEventsEnabled = a.getBoolean(widgets.R.styleable.ListenableScrollView_scrollEvents, true);
			// The TypedArray is recycled once the flag is read.
			a.recycle();
		}
	}
	
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public ListenableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAttributes(attrs);
	}
	
	public ListenableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttributes(attrs);
	}

	public interface OnScrollListener {
		void onScrolled(ListenableScrollView scrollView, int l, int t, int oldl, int oldt);
	}
}

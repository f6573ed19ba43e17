// Stand-in for the huewu pull-to-refresh multi-column list view: a drag down of more than 60px
// from the top of the list asks for a refresh (b.a()), until d() says it is done.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiColumnPullToRefreshListView extends MultiColumnListView {
	/** Refresh callback. */
	public interface b {
		void a();
	}

	private static final int PULL = 60;
	private b refreshListener;
	private boolean refreshing;
	private float startY = Float.NaN;

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(b listener) {
		refreshListener = listener;
	}

	/** Refresh done. */
	public void d() {
		refreshing = false;
	}

	/** Adds the footer view. */
	public void f(View footer) {
		addFooterView(footer);
	}

	/**
	 * No pull header is drawn here; the huewu view shows one as the list is pulled.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// the pull starts where the touch finds the list at its top
			if (Float.isNaN(startY) && atTop()) {
				startY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (ev.getY() - startY > PULL && refreshListener != null && !refreshing) {
				refreshing = true;
				refreshListener.a();
			}
			startY = Float.NaN;
			break;
		case MotionEvent.ACTION_CANCEL:
			startY = Float.NaN;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}
}

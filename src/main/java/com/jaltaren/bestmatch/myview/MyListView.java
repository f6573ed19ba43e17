/*
 * Adds pull-to-refresh and header tracking to a ListView. dispatchTouchEvent records where a touch
 * starts while the list sits at its top and, on release, calls the refresh listener once the
 * finger has travelled far enough. The refreshing flag then stays set until onRefreshComplete is
 * called. onScroll, registered on the list itself, toggles the pinned views and syncs the two tab
 * strips whenever the first visible row changes to or from row 0. setonRefreshListener must be
 * called before the user can pull, and titleView, topPageView and hscrollView must be set
 * together.
 */
package com.jaltaren.bestmatch.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import com.jaltaren.bestmatch.R;

/**
 * A ListView with pull-down refresh at the top. Once the first row (the header, where there is
 * one) has scrolled away it shows the top button and the pinned title bars, and hides them again
 * at the top.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	/**
	 * Blocks further refresh calls until onRefreshComplete resets it.
	 */
	private boolean refreshing;
	/** Where the pull started, or -1 while the list is not at its top. */
	private float startY = -1;
	/**
	 * 80 dp in pixels: at density 2.0 a pull must exceed 160 px.
	 */
	private final float pullDistance = 80 * getResources().getDisplayMetrics().density;

	private View topView;
	private View titleView;
	private View topPageView;
	private HorizontalScrollView hscrollView;
	/**
	 * Result of the previous onScroll call, so the strip sync runs only when the state changes.
	 */
	private boolean pastHeader;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	public void setTopView(View view) {
		topView = view;
	}

	public void setTitleView(View view) {
		titleView = view;
	}

	public void setTop_pageView(View view) {
		topPageView = view;
	}

	/** The header's tab strip; the pinned strip (hsv_mScroll) is kept at the same position. */
	public void setHscrollView(HorizontalScrollView view) {
		hscrollView = view;
	}

	/** Watches every touch, also those that start on a clickable row. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Also captured on MOVE, so a drag that began mid-list starts counting once the list
			// reaches its top. A first child top of 0 or more means row 0 is not partly scrolled
			// off.
			if (startY < 0 && getFirstVisiblePosition() == 0
					&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0)) {
				startY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			// One refresh per pull, and none while the last one is still running.
			if (startY >= 0 && ev.getY() - startY > pullDistance && !refreshing) {
				// A pull from y 100 to y 300 on a density 2.0 screen travels 200 px, past 160, so
				// refreshing is set and onRefresh runs.
				refreshing = true;
				refreshListener.onRefresh();
			}
			// Cleared after every release so the next gesture measures from its own start.
			startY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			break;
		}
		// Always passed on, so rows and scrolling still receive the touch.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only whether row 0 is out of view matters; row 0 is the header when one has been added.
		boolean past = firstVisibleItem > 0;
		// Also called from the constructor, before any view has been given.
		if (topView != null) {
			topView.setVisibility(past ? VISIBLE : GONE);
		}
		if (titleView != null) {
			titleView.setVisibility(past ? VISIBLE : GONE);
			// Toggled together with titleView, so it must be set whenever titleView is.
			topPageView.setVisibility(past ? VISIBLE : GONE);
			if (past != pastHeader) {
				// The two tab strips show the same categories: the one coming into view takes
				// the other's position.
				View titleStrip = getRootView().findViewById(R.id.hsv_mScroll);
				if (past) {
					titleStrip.scrollTo(hscrollView.getScrollX(), 0);
				} else {
					hscrollView.scrollTo(titleStrip.getScrollX(), 0);
				}
			}
		}
		// Stored on every call, including when no views have been set.
		pastHeader = past;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

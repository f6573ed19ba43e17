/*
 * Records where each touch goes down. When the touch is lifted within the system touch slop of
 * that point on both axes, it calls the registered listener. Every event then still goes to the
 * pager, so a tap reaches both the listener and normal paging.
 */
package com.jaltaren.bestmatch.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that reports a tap (a touch released without dragging) to its OnPageClickListener.
 */
public class MyViewPager extends ViewPager {

	public interface OnPageClickListener {
		void onClick();
	}

	private OnPageClickListener clickListener;
	private final int touchSlop;
	private float downX, downY;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnSingleTouchListener(OnPageClickListener listener) {
		clickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Both checks are strict: with a slop of 16 px, a lift 15 px from the down point is a
			// tap, while 16 px is not.
			if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
				clickListener.onClick();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}

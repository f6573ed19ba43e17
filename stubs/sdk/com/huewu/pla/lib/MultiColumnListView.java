// Stand-in for the huewu multi-column list view: a single-column ListView that asks for more
// rows (c.a()) when its end comes into view, until a() says the load is done.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class MultiColumnListView extends ListView implements AbsListView.OnScrollListener {
	/** Load-more callback. */
	public interface c {
		void a();
	}

	private c loadMoreListener;
	private boolean loading;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(c listener) {
		loadMoreListener = listener;
	}

	/** Load-more done. */
	public void a() {
		loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loadMoreListener != null && !loading && total > 0 && first + visible == total) {
			loading = true;
			loadMoreListener.a();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		onScroll(view, getFirstVisiblePosition(), getChildCount(), getCount());
	}
}

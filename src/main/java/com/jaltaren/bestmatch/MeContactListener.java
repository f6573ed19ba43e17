/*
 * On click, passes the activity, the key click_taobo and a label to f.b. It then calls f() on a
 * new com.umeng.fb.l built from the activity.
 */
package com.jaltaren.bestmatch;

import android.view.View;

import com.umeng.a.f;

class MeContactListener implements View.OnClickListener{
	final MeActivity activity;
	MeContactListener(MeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "联系我们");
		new com.umeng.fb.l(activity).f();
	}
}

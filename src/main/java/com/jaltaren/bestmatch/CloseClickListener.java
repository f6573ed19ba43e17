/*
 * Click handler holding the AboutActivity it was built with and finishing that activity on every
 * click.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AboutActivity activity;

    CloseClickListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Reuses StyleAdapter's cell binding and click handling unchanged; only the screen a click opens
 * and the extra key for the count are redirected.
 */
package com.jaltaren.bestmatch.adapter;

import android.app.Activity;

import com.jaltaren.bestmatch.Match_ChoiceActivity;
import com.jaltaren.bestmatch.model.SpecialItem;

import java.util.List;

/**
 * 专题搭配列表Adapter: the same outfit cells as StyleAdapter; a cell opens Match_ChoiceActivity,
 * which reads the product count as "count_num".
 */
public class SpecialAdapter extends StyleAdapter {

    public SpecialAdapter(Activity activity, List<SpecialItem> items) {
        super(activity, items);
        // Set after super, and StyleClickListener reads these fields on every click, so the
        // overrides take effect.
        target = Match_ChoiceActivity.class;
        countKey = "count_num";
    }
}

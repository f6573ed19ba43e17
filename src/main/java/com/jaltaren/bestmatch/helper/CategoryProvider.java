/*
 * Builds a fresh list of Category objects on every load call, numbering them 0 to 10 by their
 * place in NAMES, so reordering NAMES changes the ids.
 */
package com.jaltaren.bestmatch.helper;

import com.jaltaren.bestmatch.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The Buy tab's categories, in the order of BuyActivity.tabNames; the id is the list index, which
 * is also the cid of the category's product list.
 */
public class CategoryProvider {

	private static final String[] NAMES = { "新品", "数码", "女装", "男装", "居家", "母婴",
			"鞋包", "配饰", "美妆", "美食", "百货" };

	public List<Category> load() {
		List<Category> categories = new ArrayList<Category>();
		for (int i = 0; i < NAMES.length; i++) {
			// Ids are decimal strings, so index 2 gives "2"; selected starts at 0.
			categories.add(new Category(String.valueOf(i), NAMES[i]));
		}
		return categories;
	}
}

/*
 * Marks whether banner data is loading; volatile makes a write on one thread visible to the next
 * read on another.
 */
package com.jaltaren.bestmatch.util;

/**
 * Whether the Buy screen's banner data is being loaded; banner clicks wait until it is not.
 */
public class ProductSource {

	private volatile boolean loading = false;

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}

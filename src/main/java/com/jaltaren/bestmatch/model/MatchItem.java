/*
 * Read-only pair of strings; WomenTopItem9Listener sends them as the title and cun extras.
 */
package com.jaltaren.bestmatch.model;

/**
 * A style or Find entry: its name and the cun that selects its outfits.
 */
public class MatchItem {

	private String title;
	private String cun;

	public MatchItem(String title, String cun) {
		this.title = title;
		this.cun = cun;
	}

	public String getTitle() {
		return title;
	}

	public String getCun() {
		return cun;
	}
}

/*
 * Holds one banner's title, picture address and link target, set once in the constructor and read
 * only through getters.
 */
package com.jaltaren.bestmatch.model;

/**
 * A banner of the Buy tab.
 */
public class AdInfo {

	private String title;
	private String imageUrl;
	private String link;

	public AdInfo(String title, String imageUrl, String link) {
		this.title = title;
		this.imageUrl = imageUrl;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLink() {
		return link;
	}
}

/*
 * Read-only value object: the four strings are set once by the constructor. The price stays text,
 * so any arithmetic needs parsing first.
 */
package com.jaltaren.bestmatch.model;

/**
 * A product inside an outfit.
 */
public class ChoiceItem {

	private String id;
	private String title;
	private String imageUrl;
	private String price;

	public ChoiceItem(String id, String title, String imageUrl, String price) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}
}

/*
 * Product record that travels between screens. Because it is Serializable, a whole instance can
 * ride in an Intent, as TabGridClickListener does with the bean extra. All fields are strings set
 * only by a constructor, so prices stay unparsed text.
 */
package com.jaltaren.bestmatch.model;

import java.io.Serializable;

/**
 * A product as lists and the favourites show it; passed to WebActivity as the "bean" extra.
 */
public class Product implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances still match this class as long as its changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String imageUrl;
	private String price;
	private String originalPrice;
	private String source;
	private String category;
	private String sales;
	private String link;

	/**
	 * Short form: category, sales and link stay null.
	 */
	public Product(String id, String title, String imageUrl, String price, String originalPrice, String source) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.price = price;
		this.originalPrice = originalPrice;
		this.source = source;
	}

	/**
	 * Full form, setting all nine fields.
	 */
	public Product(String id, String title, String imageUrl, String price, String originalPrice, String source, String category, String sales, String link) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.price = price;
		this.originalPrice = originalPrice;
		this.source = source;
		this.category = category;
		this.sales = sales;
		this.link = link;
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

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getSource() {
		return source;
	}

	public String getCategory() {
		return category;
	}

	public String getSales() {
		return sales;
	}

	public String getLink() {
		return link;
	}
}

/*
 * Read-only record of nine strings, filled in one constructor call and exposed through getters.
 * Nothing is parsed or checked, so the counts, price and status stay as the text given. The
 * constructor takes its arguments in field order: result, title, price, quantity, phone,
 * joinCount, joinStatus, description, imageUrl. Since all are strings, swapping two of them still
 * compiles.
 */
package com.jaltaren.bestmatch.model;

/**
 * The lottery user and the prize details that the user check answers.
 */
public class UserInfo {

	private String result;
	private String title;
	private String price;
	private String quantity;
	private String phone;
	private String joinCount;
	private String joinStatus;
	private String description;
	private String imageUrl;

	public UserInfo(String result, String title, String price, String quantity, String phone, String joinCount, String joinStatus, String description, String imageUrl) {
		this.result = result;
		this.title = title;
		this.price = price;
		this.quantity = quantity;
		this.phone = phone;
		this.joinCount = joinCount;
		this.joinStatus = joinStatus;
		this.description = description;
		this.imageUrl = imageUrl;
	}

	public String getResult() {
		return result;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getPhone() {
		return phone;
	}

	public String getJoinCount() {
		return joinCount;
	}

	public String getJoinStatus() {
		return joinStatus;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

package com.jaltaren.bestmatch.model;

/**
 * A lottery banner of the change page and the three lottery values it carries.
 */
public class MatchChangeBean {

	private String imageUrl;
	private String valueA;
	private String valueB;
	private String valueC;

	public MatchChangeBean(String imageUrl, String valueA, String valueB, String valueC) {
		this.imageUrl = imageUrl;
		this.valueA = valueA;
		this.valueB = valueB;
		this.valueC = valueC;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getValueA() {
		return valueA;
	}

	public String getValueB() {
		return valueB;
	}

	public String getValueC() {
		return valueC;
	}
}

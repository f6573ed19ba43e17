package com.jaltaren.bestmatch.model;

/**
 * An outfit inside a special album.
 */
public class SpecialItem {

	private String picUrl;
	private String love;
	private String contentId;
	private String countNum;

	public SpecialItem(String picUrl, String love, String contentId, String countNum) {
		this.picUrl = picUrl;
		this.love = love;
		this.contentId = contentId;
		this.countNum = countNum;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getLove() {
		return love;
	}

	public String getContentId() {
		return contentId;
	}

	public String getCountNum() {
		return countNum;
	}
}

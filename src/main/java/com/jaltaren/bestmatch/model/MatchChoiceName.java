/*
 * Read-only album record. MatchStyleAdapter shows its title and cover, and MatchStyleClickListener
 * passes the title and colAlbumId on to Match_SpecialActivity.
 */
package com.jaltaren.bestmatch.model;

/**
 * A special album: its title, id and cover.
 */
public class MatchChoiceName {

	private String title;
	private String colAlbumId;
	private String imageUrl;

	public MatchChoiceName(String title, String colAlbumId, String imageUrl) {
		this.title = title;
		this.colAlbumId = colAlbumId;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getColAlbumId() {
		return colAlbumId;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

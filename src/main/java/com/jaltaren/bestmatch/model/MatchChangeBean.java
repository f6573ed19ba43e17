/*
 * Read-only value object holding a banner picture address and three lottery values as raw strings.
 * Nothing here interprets them, so callers decide what each value means and compare them as text.
 */
package com.jaltaren.bestmatch.model;

/**
 * A lottery banner of the change page and the three lottery values it carries.
 */
public class MatchChangeBean {

	private String imageUrl;
	private String lotteryOpenState;
	private String loginState;
	private String tokenState;

	public MatchChangeBean(String imageUrl, String lotteryOpenState, String loginState, String tokenState) {
		this.imageUrl = imageUrl;
		this.lotteryOpenState = lotteryOpenState;
		this.loginState = loginState;
		this.tokenState = tokenState;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLotteryOpenState() {
		return lotteryOpenState;
	}

	public String getLoginState() {
		return loginState;
	}

	public String getTokenState() {
		return tokenState;
	}
}

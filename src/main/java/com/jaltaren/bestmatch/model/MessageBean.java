/*
 * Read-only pair of a time text and a message text, both kept exactly as given.
 */
package com.jaltaren.bestmatch.model;

/**
 * A pushed message and the time it was stored.
 */
public class MessageBean {

	private String time;
	private String msg;

	public MessageBean(String time, String msg) {
		this.time = time;
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public String getMsg() {
		return msg;
	}
}

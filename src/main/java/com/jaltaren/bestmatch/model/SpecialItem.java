/*
 * Adds no fields or behaviour. SpecialAdapter takes its list as List<SpecialItem>, and
 * StyleAdapter reads each entry through the parent's getters.
 */
package com.jaltaren.bestmatch.model;

/**
 * An outfit inside a special album: the same fields as any outfit cell.
 */
public class SpecialItem extends MatchChoiceBean {

	public SpecialItem(String picUrl, String love, String contentId, String countNum) {
		super(picUrl, love, contentId, countNum);
	}
}

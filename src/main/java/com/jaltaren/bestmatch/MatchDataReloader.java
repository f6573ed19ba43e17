/*
 * Adds nothing to MatchDataLoader, so a reload stores choiceItems and sends 102 or 1001 in the
 * same way.
 */
package com.jaltaren.bestmatch;

/**
 * The refresh of the choice page: refreshPage has reset choiceUrl to page 1, so the work is the
 * same as the first load.
 */
class MatchDataReloader extends MatchDataLoader {

	MatchDataReloader(MatchActivity activity) {
		super(activity);
	}
}

package app.common;

import app.vote.VoteInteractor;

/**
 * The like/unlike calls the view model factories hand to the feed and post view models.
 */
public final class DataMapper extends VoteInteractor {
}

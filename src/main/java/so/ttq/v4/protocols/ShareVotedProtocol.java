/*
 * Submits a vote on a shared post as a "shareVote" POST. It also defines OptionResult, a vote
 * option record that adapts server fields to SimpleVoteStatistics.Option, so vote statistics can
 * read counts, selection, names and percentages from it.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.activites.community.SimpleVoteStatistics;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.ArgumentsFatory.StreamArguments;
import so.ttq.v3.protocol.ArgumentsFatory.TextArguments;

public class ShareVotedProtocol extends AppHttpPrivatePostProtocol {

	/**
	 * The fields are package-private and are not set anywhere in this class. Only vote, is_vote,
	 * option, percent and id are exposed through the interface.
	 */
	public static class OptionResult implements SimpleVoteStatistics.Option {
		long add_time;
		long id;
		int is_vote;
		String option;
		String percent;
		String rank;
		long share_id;
		String type;
		long update_time;
		int vote;

		@Override
		public int count() {
			return vote;
		}

		@Override
		public boolean isSelected() {
			// Only the value 1 counts as selected; 0 or any other value reads as not selected.
			return 1 == is_vote;
		}

		@Override
		public String name() {
			return option;
		}

		@Override
		public String percent() {
			return percent;
		}

		@Override
		public long id() {
			return id;
		}

		@Override
		public boolean equals(Object o) {
			// Equality is by id alone. It also matches a NetCommunityVoteOption with the same id,
			// so a server result and a local option compare equal; all other fields are ignored.
			return (o instanceof OptionResult && ((OptionResult) o).id == id)
					|| (o instanceof NetCommunityVoteOption && ((NetCommunityVoteOption) o).id == id);
		}
	}

	private final long shareId;
	private final String voteOptionIds;

	public ShareVotedProtocol(long shareId, String voteOptionIds) {
		this.shareId = shareId;
		this.voteOptionIds = voteOptionIds;
	}

	@Override
	protected void editArguments(List<TextArguments> textArgs, List<StreamArguments> streamArgs) {
		textArgs.add(ArgumentsFatory.create("method", "shareVote"));
		// The option ids go out as one string under the key "id", exactly as the caller formatted
		// it.
		textArgs.add(ArgumentsFatory.create("id", voteOptionIds));
		textArgs.add(ArgumentsFatory.create("shareID", shareId));
	}
}

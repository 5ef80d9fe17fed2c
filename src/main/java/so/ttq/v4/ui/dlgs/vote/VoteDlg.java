/*
 * Data a vote dialog shows: post id, text, vote and points.
 */
package so.ttq.v4.ui.dlgs.vote;

import so.ttq.v4.domain.bis.Vote;

public class VoteDlg {
  public long postId;

  public String content;

  //以下属于投票信息
  public Vote vote;
  public int vote_point;
}

/*
 * One option of a post's vote, with its tally, the viewer's vote flag, its percentage and its
 * rank.
 */
package com.belbefen.ttq.modules.collect.sources.community;

public class CommunityVoteOptionSource {
    public long id;
    public String name;
    public int vote;
    public int is_vote;
    public int percent;
    public int rank;
}

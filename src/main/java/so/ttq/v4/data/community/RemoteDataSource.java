/*
 * Wraps each community server call into a DataResult. A request object is built and submitted, and
 * the response is cast to AppDataParcel. A succeeded parcel has its data JSON parsed by
 * GsonSupport into raw records, which are mostly mapped to domain objects. A failed parcel becomes
 * a Fail carrying the server message. An HttpProtocolException from submit is caught and turned
 * into a Fail with its error message, so network and protocol errors come back as values rather
 * than thrown. Because submit returns the response directly, each method blocks until its request
 * finishes. The class keeps no state between calls.
 */
package so.ttq.v4.data.community;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.PostedShareLinked;
import so.ttq.v4.domain.bis.community.Topic;
import so.ttq.v4.protocols.GetEnterUrlListProtocol;
import so.ttq.v4.protocols.GetLabelProtocol;
import so.ttq.v4.protocols.GetShareCategoryProtocol;
import so.ttq.v4.protocols.GetSharedLinkedProtocol;
import so.ttq.v4.protocols.GetTopicListProtocol;
import so.ttq.v4.protocols.SetRewardProtocol;
import so.ttq.v4.protocols.ShareVotedProtocol;
import so.ttq.v4.ui.community.LabelFlag;
import so.ttq.v4.ui.community.list.PostedInList;

final class RemoteDataSource {

    /**
     * Loads one page of posts for a parent and category, paging from lastId. isRefresh true sends
     * 1 and false sends 2 as the load mode.
     */
    public DataResult<List<PostedInList>> loadPosteds(long pid, long cid, long lastId, boolean isRefresh,
                                                      int size) {

        try {
            AppDataParcel parcel;
            // The position of lastId depends on pid. With pid 2 it goes in the fourth argument and
            // -1 fills the third. For any other pid the two swap, so pid 1 with lastId 500 sends
            // (1, cid, 500, -1, mode, size).
            if (2 == pid) {
                parcel = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(pid, cid, -1, lastId,
                        isRefresh ? 1 : 2, size).submit();

            } else {
                parcel = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(pid, cid, lastId, -1,
                        isRefresh ? 1 : 2, size).submit();
            }
            if (parcel.isSucceed()) {
                // Lists.transform gives a lazy view over a fixed-size Arrays.asList list. apply
                // runs again each time an element is read, building a fresh PostedInList, and the
                // list cannot be added to or removed from.
                List<PostedInList> data = Lists.transform(Arrays.asList(GsonSupport.IMPL.parseJson(parcel.getDataJSONArray
                        ().toString(), _Posted[].class)), new Function<_Posted, PostedInList>() {
                    @Override
                    public PostedInList apply(_Posted input) {
                        // Each list item combines the built post, its short comments and the
                        // current user's like flag, all taken from the same raw record.
                        PostedInList value = new PostedInList();
                        value.setPosted(input.buildPosted());
                        value.setShortComments(input.buildShortComments());
                        value.setLikeIt(input.isLikeIt());
                        return value;
                    }
                });
                return new DataResult.Success<>(data);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Likes or unlikes the post itself. true sends LIKE_IT (1) and false sends UN_LIKE_IT (0). No
     * comment id is given, so the request carries no replyID. Success always holds true.
     */
    public DataResult<Boolean> savePostedLikeIt(long postedId, boolean state) {
        try {
            AppDataParcel parcel = (AppDataParcel) SetCommunityLikeItProtocol.likeItPosted(postedId, state ? SetCommunityLikeItProtocol.LIKE_IT : SetCommunityLikeItProtocol.UN_LIKE_IT).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>(true);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Same as savePostedLikeIt, but passes commentsId so the like applies to that comment under
     * the post.
     */
    public DataResult<Boolean> saveCommentsLikeIt(long postedId, long commentsId, boolean state) {
        try {
            AppDataParcel parcel = (AppDataParcel) SetCommunityLikeItProtocol.likeItComments(postedId, commentsId, state ? SetCommunityLikeItProtocol.LIKE_IT : SetCommunityLikeItProtocol.UN_LIKE_IT).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>(true);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }


    /**
     * Rewards a post's author with points. The third argument to SetRewardProtocol is fixed at 1.
     * Success carries no value, and the return type is raw.
     */
    public DataResult savePostedReward(long postedId, long userId, int point) {
        try {
            AppDataParcel parcel = (AppDataParcel) new SetRewardProtocol(postedId, userId, 1, point).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success();
            } else {
                return new DataResult.Fail(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    public DataResult<PostedShareLinked> loadPostedShareLinked(long postedId) {
        try {
            AppDataParcel parcel;
            // The second argument, 2, is passed unchanged to GetSharedLinkedProtocol for every
            // post.
            parcel = (AppDataParcel) new GetSharedLinkedProtocol(postedId, 2).submit();
            if (parcel.isSucceed()) {
                // The response holds one data object rather than an array. It is parsed into
                // _PostedLinked, then converted to the domain PostedShareLinked.
                GetSharedLinkedProtocol._PostedLinked data = GsonSupport.IMPL.parseJson(parcel.getDataArrayFastJSONObject().toString(),
                        GetSharedLinkedProtocol._PostedLinked.class);
                return new DataResult.Success<>(data.buildPostedLinked());
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Loads a page of topics of the given type and maps each raw record through
     * buildCommunityTopic.
     */
    public DataResult<List<Topic>> loadTopics(int type, int page, int size) {
        try {
            AppDataParcel parcel;
            parcel = (AppDataParcel) new GetTopicListProtocol(type, page, size).submit();
            if (parcel.isSucceed()) {
                // The TypeToken keeps the element type of the generic list for Gson. Copying into
                // an ArrayList runs each mapping once and gives a list that can be changed.
                List<Topic> data = new ArrayList<>(Lists.transform((List<GetTopicListProtocol._Topic>) GsonSupport.IMPL
                        .parseJson(parcel.getDataJSONArray().toString(), (Type) new TypeToken<List<GetTopicListProtocol._Topic>>
                                () {
                        }.getType()), new Function<GetTopicListProtocol._Topic, Topic>() {
                    @Override
                    public Topic apply(GetTopicListProtocol._Topic input) {
                        return input.buildCommunityTopic();
                    }
                }));

                return new DataResult.Success<>(data);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    public DataResult<List<BannerImage>> loadBanner() {
        try {
            AppDataParcel parcel;
            // Requests the entry list with argument 1. The banner images come from its enter_list
            // field.
            parcel = (AppDataParcel) new GetEnterUrlListProtocol(1).submit();
            if (parcel.isSucceed()) {
                GetEnterUrlListProtocol._Images _imageUrls = GsonSupport.IMPL.parseJson(
                        parcel.getDataArrayFastJSONObject().toString(), GetEnterUrlListProtocol._Images
                                .class);
                // A lazy Lists.transform view: buildBanner runs on each read, and the list cannot
                // be resized.
                List<BannerImage> items = Lists.transform(_imageUrls.enter_list, new Function<GetEnterUrlListProtocol
                        ._Image, BannerImage>() {
                    @Override
                    public BannerImage apply(GetEnterUrlListProtocol._Image input) {
                        return input.buildBanner();
                    }
                });
                return new DataResult.Success<>(items);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Loads the community home tabs. The server tabs keep their order, and an optional activity
     * tab is put in front of them, so three server tabs plus an activity give four tabs with the
     * activity first.
     */
    public DataResult<List<CommunityTab>> loadHomeTabs() {
        try {
            AppDataParcel parcel;
            parcel = (AppDataParcel) new GetShareCategoryProtocol().submit();
            if (parcel.isSucceed()) {
                // The activity object is read from the same parcel before the tab array is parsed.
                // A null result means the server sent no activity and no extra tab is added.
                JSONObject offlineActivity = parcel.getOfflineActivityJSONObject();
                List<GetShareCategoryProtocol._Tab> _tabs = (List<GetShareCategoryProtocol._Tab>) GsonSupport.IMPL.parseJson(parcel
                        .getDataJSONArray().toString(), (Type) new TypeToken<List<GetShareCategoryProtocol._Tab>>() {
                }.getType());
                // Copied into an ArrayList because tabs.add(0, ...) below needs a list that can
                // grow, which a Lists.transform view is not.
                List<CommunityTab> tabs = new ArrayList<>(Lists.transform(_tabs, new Function<GetShareCategoryProtocol._Tab, CommunityTab>() {
                    @Override
                    public CommunityTab apply(GetShareCategoryProtocol._Tab input) {
                        return input.buildTabCommunity();
                    }
                }));
                //添加活动标签activity
                if (offlineActivity != null) {
                    try {
                        // All three fields are read before the tab is built. A missing key or
                        // wrong type throws JSONException, which skips only the activity tab and
                        // still returns the server tabs.
                        int status = offlineActivity.getInt("status");
                        String button_image = offlineActivity.getString("button_image");
                        String jump_link = offlineActivity.getString("jump_link");
                        CommunityTab _tab = new CommunityTab();
                        _tab.setStatus(status);
                        _tab.setButton_image(button_image);
                        _tab.setJump_link(jump_link);
                        tabs.add(0, _tab);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return new DataResult.Success<>(tabs);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Returns the raw _Posted record without mapping it, so the caller builds the domain objects
     * it needs.
     */
    public DataResult<_Posted> loadPostedById(long postedId) {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetPostedDetailedProtocol(postedId).submit();
            if (parcel.isSucceed()) {
                // A succeeded parcel whose data object prints as an empty string becomes a Fail
                // with a fixed message instead of being parsed.
                if (!TextUtils.isEmpty(parcel.getDataArrayFastJSONObject().toString())) {
                    _Posted posted = GsonSupport.IMPL.parseJson(parcel.getDataArrayFastJSONObject().toString(),
                            _Posted.class);
                    return new DataResult.Success<>(posted);
                }
                return new DataResult.Fail<>("数据为空");

            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Returns one page of top-level comments on a post as raw _Comments records.
     */
    public DataResult<_Comments[]> loadCommentsByPosted(long postedId, int page, int pageSize) {
        try {
            AppDataParcel parcel = (AppDataParcel) GetCommentsProtocol.createPosted(postedId, page, pageSize).submit();
            if (parcel.isSucceed()) {
                _Comments[] comments = GsonSupport.IMPL.parseJson(parcel.getDataJSONArray().toString(),
                        _Comments[].class);
                return new DataResult.Success<>(comments);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Returns one page of replies under a single comment of a post as raw _Comments records.
     */
    public DataResult<_Comments[]> loadReplysByComments(long postedId, long commentsId, int page, int pageSize) {
        try {
            AppDataParcel parcel = (AppDataParcel) GetCommentsProtocol.createComments(postedId, commentsId, page, pageSize).submit();
            if (parcel.isSucceed()) {
                _Comments[] comments =
                        GsonSupport.IMPL.parseJson(parcel.getDataJSONArray().toString(),
                                _Comments[].class);
                return new DataResult.Success<>(comments);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Posts a comment, or a reply when replyCommentsId is not -1. Only the first parsed element of
     * the response array is returned, as the created comment.
     */
    public DataResult<_Comments> addComments(long postedId, long replyCommentsId, long receiveUserId, Collection<Long>
            atUserIds, Collection<String> pics, String content, String codeId) {

        try {
            // SendCommentsProtocol takes receiveUserId before replyCommentsId, and content before
            // pics, so the order differs from this method's parameters. Passing -1 for either id
            // leaves that field out of the request.
            AppDataParcel parcel = (AppDataParcel) new SendCommentsProtocol(postedId, receiveUserId, replyCommentsId,
                    atUserIds, content, pics, codeId).submit();
            if (parcel.isSucceed()) {
                _Comments[] comments =
                        GsonSupport.IMPL.parseJson(parcel.getDataJSONArray().toString(),
                                _Comments[].class);
                return new DataResult.Success<>(comments[0]);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Returns one page of raw _Reciate records for a post. type is passed to
     * GetReciateListProtocol without checks.
     */
    public DataResult<_Reciate[]> loadReciatesByPosted(long postedId, int type, int page, int pageSize) {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetReciateListProtocol(postedId, type, page, pageSize).submit();
            if (parcel.isSucceed()) {
                _Reciate[] reciates = GsonSupport.IMPL.parseJson(parcel.getDataJSONArray().toString(),
                        _Reciate[]
                                .class);
                return new DataResult.Success<>(reciates);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * optionIds is sent as given, for example an already joined id string. Success carries no
     * value.
     */
    public DataResult<Boolean> saveVoteOptions(long postedId, String optionIds) {

        try {
            AppDataParcel parcel = (AppDataParcel) new ShareVotedProtocol(postedId, optionIds).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>();
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Unlike the other methods, this one catches nothing. Success requires submit to return true
     * and the protocol id to be non-zero. Otherwise it returns a Fail with a fixed message. state
     * true sends 1 and false sends 0, and 4 is passed as the second argument.
     */
    public DataResult<Boolean> collectPosted(Context context, long postedId, boolean state) {
        SetCollectProtocol protocol = SetCollectProtocol.autoOptionProtocol(context, postedId, 4, state ? 1 : 0);
        if (protocol.submit() && protocol.getId() != 0) {
            return new DataResult.Success<>();
        } else {
            return new DataResult.Fail<>("收藏失败");
        }


    }

    /**
     * Deletes one post by id. Success carries no value.
     */
    public DataResult<Boolean> deletePostedById(long postedId) {
        try {
            AppDataParcel parcel = (AppDataParcel) new SetDeletePostedProtocol(postedId).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>();
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Deletes one comment by id. Success carries no value.
     */
    public DataResult<Boolean> deleteCommentsById(long commentsId) {
        try {
            AppDataParcel parcel = (AppDataParcel) new DeleteCommentProtocol(commentsId).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>();
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Loads the current user's footprint posts from the given dateline. Each record is mapped into
     * a PostedInList the same way as in loadPosteds, again as a lazy, fixed-size view.
     */
    public DataResult<List<PostedInList>> loadMeFootprintList(long dateline) {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetMePartakeProtocol(dateline).submit();
            if (parcel.isSucceed()) {
                List<PostedInList> data = Lists.transform(Arrays.asList(GsonSupport.IMPL.parseJson(parcel.getDataJSONArray().toString(), _Posted[].class)), new Function<_Posted, PostedInList>() {
                    @Override
                    public PostedInList apply(_Posted input) {
                        PostedInList value = new PostedInList();
                        value.setPosted(input.buildPosted());
                        value.setShortComments(input.buildShortComments());
                        value.setLikeIt(input.isLikeIt());
                        return value;
                    }
                });
                return new DataResult.Success<>(data);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Static, like setLabel and setTop, so it needs no instance. The whole parcel data source is
     * parsed into LabelFlag, not the data array.
     */
    public static DataResult<LabelFlag> getLabel() {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetLabelProtocol().submit();
            if (parcel.isSucceed()) {
                LabelFlag labelFlag = GsonSupport.IMPL.parseJson(parcel.dataSource(), LabelFlag.class);
                return new DataResult.Success<>(labelFlag);
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * A server success is not the same as a Success(true). Success(true) is returned only when the
     * parcel message equals the fixed success text. Any other message gives Success(false), and
     * only a failed parcel gives Fail.
     */
    public static DataResult<Boolean> setLabel(String s, long memberBgId) {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetLabelProtocol(s, memberBgId).submit();
            if (parcel.isSucceed()) {
                String result = parcel.message();
                if (result.equals("成功")) {
                    return new DataResult.Success<>(true);
                } else {
                    return new DataResult.Success<>(false);
                }
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Uses the int overload of the GetLabelProtocol constructor, where setLabel uses the String
     * overload. The result rules are the same as setLabel's.
     */
    public static DataResult<Boolean> setTop(int status, long memberBgId) {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetLabelProtocol(status, memberBgId).submit();
            if (parcel.isSucceed()) {
                String result = parcel.message();
                if (result.equals("成功")) {
                    return new DataResult.Success<>(true);
                } else {
                    return new DataResult.Success<>(false);
                }
            } else {
                return new DataResult.Fail<>(parcel.message());
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }
}

/*
 * Defines the source kinds of an image-text link message, and Kit.dispose opens the matching web
 * page when such a link is tapped. Any exception on the way, an unknown type included, falls back
 * to handing the link's URL to AnalysisUrlUtil.
 */
package so.ttq.v3.activites.chat;

import android.content.Context;
import android.content.Intent;

import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.database.chat.ChatMsgEntity;

public interface ContentSrcType {
	public static final int ARTICLE = 1;//资讯
	public static final int FOOD = 2;//食物
	public static final int GOOD = 3;//商品
	public static final int INDENT = 4;//订单
	public static final int SURVEYS = 5;//调查问卷

	public class Kit {
		/**
		 * Articles and foods open the link's URL directly; the message id goes along so the page
		 * can refer to the message.
		 */
		public static void dispose(Context ctx, ContentImageTextLink content, ChatMsgEntity entity) {
			try {
				Intent intent;
				switch (content.src_type) {
					case ContentSrcType.ARTICLE:
					case ContentSrcType.FOOD:
						WebActivityTest.into(ctx, content.url, entity.getMsgId());
						break;
					case ContentSrcType.GOOD:
						// Goods with a non-empty URL open it; otherwise extra is parsed as a long
						// commodity id, and a non-numeric value throws into the fallback.
						if (content.url != null && !"".equals(content.url)) {
							WebActivityTest.into(ctx, content.url, entity.getMsgId());
						} else {
							intent = WebActivityTest.createIntoIntent(ctx, WebStoreConstant.getCommodityDetailById(Long.parseLong(content.extra)));
							// FLAG_ACTIVITY_NEW_TASK is needed because ctx may not be an Activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ctx.startActivity(intent);
						}
						break;
					case ContentSrcType.INDENT:
						// extra must hold a full-width colon followed by the order number; without
						// the colon, index 1 is out of bounds and the fallback runs.
						intent = WebActivityTest.createIntoIntent(ctx, WebStoreConstant.getOrderDetailBySn(content.extra.split("：")[1]));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ctx.startActivity(intent);
						break;
					case ContentSrcType.SURVEYS:
						// Appends the message id as a query parameter; this assumes the URL has no
						// query string yet.
						String url = content.url + "?msgId=" + entity.getMsgId();
						WebActivityTest.into(ctx, url, entity.getMsgId());
						break;
					default:
						// Throwing sends unknown source types into the catch block, so they still
						// open via the fallback.
						throw new RuntimeException();
				}
			} catch (Exception e) {
				AnalysisUrlUtil.disPatchUrl(ctx, content.url);
			}
		}
	}
}

/*
 * Shows the "related to me" list for one voice lecture, where each item pairs a reply message with
 * the user's own message. onCreate reads the lecture id from the launch intent, wires
 * pull-to-refresh and starts the first load. getAboutMeData fetches and parses the list on a
 * worker thread, then on the UI thread installs a fresh VlReplyAboutAdapter and shows the
 * empty-state image when the list is empty. Each row holder renders the replier's profile, the
 * reply text and the user's own message. Taps open either the replier's profile or the reply
 * screen.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.pool.PlanPool;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.voicelessons.MemberHelper;
import so.ttq.v3.activites.voicelessons.protocol.GetReplyAboutMeProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol.ProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/** 与我相关
 */

public class VoiceLessonsReplyAboutMeAty extends AppActivity{
	
	
	/**
	 * Intent extra key for the lecture id, prefixed with the canonical class name to keep it apart
	 * from keys used by other screens.
	 */
	public static final String DATA_LECTUREID=VoiceLessonsReplyAboutMeAty.class.getCanonicalName()+".Data:LectureId";
	
	
	/**
	 * Lecture whose replies are loaded; it is -1 when the intent has no extra, and the value is
	 * passed unchanged to the protocol and to the reply screen.
	 */
	private long lecture_id;
	
	/**
	 * Starts this screen for one lecture; the id is stored under DATA_LECTUREID and read back in
	 * onCreate.
	 */
	public static void into(Context mContext,long lecture_id){
		Intent intent=new Intent();
		intent.setClass(mContext, VoiceLessonsReplyAboutMeAty.class);
		intent.putExtra(DATA_LECTUREID, lecture_id);
		mContext.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_vl_reply);
		lecture_id=getIntent().getLongExtra(DATA_LECTUREID, -1l);
		ActionBarUtils.initToolbarAndSetTitleText(this, "与我相关");
		img_status=(ImageView) findViewById(R.id.id_imageview_status);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
		mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
		mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				getAboutMeData();
			}
		});
		// The first load runs on open; any later load comes only from the swipe-to-refresh
		// gesture.
		getAboutMeData();
	}
	
	/**
	 * Runs the request off the UI thread; only the success path replaces the list, and every other
	 * outcome just ends the refresh spinner.
	 */
	private void getAboutMeData() {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetReplyAboutMeProtocol protocol=new GetReplyAboutMeProtocol(lecture_id);
				AppDataParcel parcel;
				try {
					// submit blocks until the response arrives, which is why this runs on the
					// worker thread; a ProtocolException jumps to the catch below.
					parcel = (AppDataParcel) protocol.submit();
					if(parcel.isSucceed()) {
						final List<ReplyAboutBean> replyAboutBeanList=(List<ReplyAboutBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), 
								new TypeToken<List<ReplyAboutBean>>() {}.getType());
						// Views may only be touched on the UI thread, so the parsed list is handed
						// back through runOnUiThread.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if(replyAboutBeanList.size()>0){
									img_status.setVisibility(View.GONE);
								}else{
									img_status.setVisibility(View.VISIBLE);
								}
								// A new adapter is built on each load instead of updating the old
								// one, so the rows always match the latest parsed list.
								vlReplyAboutAdapter = new VlReplyAboutAdapter(VoiceLessonsReplyAboutMeAty.this, replyAboutBeanList, mImageHelper);
								mRecyclerView.setAdapter(vlReplyAboutAdapter);
								if (mSwipeRefreshLayout.isRefreshing()) {
									mSwipeRefreshLayout.setRefreshing(false);
								}
							}
						});
					} else {
						// On a non-success response the previous list stays on screen and only the
						// spinner stops.
						stopRefreshing();
					}
				} catch (ProtocolException e) {
					e.printStackTrace();
					stopRefreshing();
				}
			}
		});
	}
	private void stopRefreshing() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		});
	}
	/**
	 * All of these are assigned in onCreate, before any load can finish and read them.
	 */
	private VlReplyAboutAdapter vlReplyAboutAdapter;
	private ImageView img_status;
	private RecyclerView mRecyclerView;
	private ImageHelper mImageHelper;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	
	/**
	 * Holds the list it was built with, with no copy made, and gives every holder the activity's
	 * shared ImageHelper.
	 */
	class VlReplyAboutAdapter extends RecyclerView.Adapter<VlReplyAboutAdapter.VlReplyAboutHolder> {
		private Context mContext;
		private List<ReplyAboutBean> replyInfoList;
		private ImageHelper mHelper;
		
		public VlReplyAboutAdapter(Context context, List<ReplyAboutBean> replyAboutBeanList, ImageHelper helper) {
			this.mContext = context;
			this.replyInfoList = replyAboutBeanList;
			mHelper = helper;
		}

		@Override
		public VlReplyAboutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vl_reply_about, parent, false);
			VlReplyAboutHolder holder = new VlReplyAboutHolder(itemView);
			holder.bindImageHelper(mHelper);
			return holder;
		}

		@Override
		public void onBindViewHolder(VlReplyAboutHolder holder, final int position) {
			// bind must come before refresh, because refresh reads the item back from mObj.
			holder.bind(replyInfoList.get(position));
			holder.refresh();
		}

		@Override
		public int getItemCount() {
			return replyInfoList.size();
		}

		@Override
		public long getItemId(int position) {
			// Item ids are simply positions, so they change whenever the list changes.
			return position;
		}

		/**
		 * Caches the row's views. The last bound item is kept in mObj so that refresh and onClick
		 * can both read it.
		 */
		public class VlReplyAboutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			private ImageView mIcon;
			private TextView mName;
			private TextView mRole;
			private TextView mDatetime;
			private TextView mContent;
			private TextView mReplyContent;
			private GenderView gender;
			private TextView age;
			private TextView plan;
			private IdentityView identity ;
			private ImageHelper mHelper;
			Object mObj;

			public VlReplyAboutHolder(View view) {
				super(view);
				view.setOnClickListener(this);
				mIcon = (ImageView) view.findViewById(R.id.id_imageview_icon);
				mName = (TextView) view.findViewById(R.id.id_textview_name);
				mRole = (TextView) view.findViewById(R.id.id_textview_role);
				mDatetime = (TextView) view.findViewById(R.id.id_textview_time);
				mContent = (TextView) view.findViewById(R.id.id_textview_content);
				mReplyContent = (TextView) view.findViewById(R.id.id_textview_reply_content);
				gender = (GenderView ) view.findViewById(R.id.id_text_genderview);
				age = (TextView) view.findViewById(R.id.id_text_age);
				plan = (TextView) view.findViewById(R.id.id_text_plan);
				identity = (IdentityView) view.findViewById(R.id.id_text_identity);
				// The icon and the name get the same listener as the row, so onClick can tell them
				// apart by view id.
				mIcon.setOnClickListener(this);
				mName.setOnClickListener(this);
			}

			public void bind(Object obj) {
				mObj = obj;
			}

			@Override
			public void onClick(View v) {
				ReplyAboutBean object = (ReplyAboutBean) mObj;
				if(v.getId() == R.id.id_imageview_icon
						|| v.getId() == R.id.id_textview_name){
					// A tap on the avatar or the name opens the profile of the member who sent the
					// reply.
					UserInfoEnterLogic.enterUserInfoLauncher(VoiceLessonsReplyAboutMeAty.this, object.reply_msg.sender_member_id);
				}else{
					// A tap anywhere else on the row opens the reply screen for the message the
					// item points to, with the screen title "回复".
					VoiceLessonsReplyAty.into(mContent.getContext(), "回复", lecture_id, object.origin_msg_id);
				}
			}

			/**
			 * The full format puts the date and the time on two lines, so the time view can show
			 * both.
			 */
			final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd\r\nHH:mm");
			final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
			final String IMAGE_TAG = "[question]";

			public void bindImageHelper(ImageHelper helper) {
				mHelper = helper;
			}

			public void refresh() {
				ReplyAboutBean object = (ReplyAboutBean) mObj;
				LiveMsg.ReplyInfo replyInfo = object.reply_msg;
				mRole.setVisibility(View.VISIBLE);
				// Role 2 shows the lecturer label and role 3 shows the host label. Any other role
				// hides the view but keeps its space.
				if (replyInfo.sender_role==2) {
					mRole.setText("讲师");
				} else if (replyInfo.sender_role==3) {
					mRole.setText("主持人");
				} else {
					mRole.setVisibility(View.INVISIBLE);
				}
				showName(replyInfo.sender_nickname, BufferType.NORMAL);
				showIcon(replyInfo.sender_avatar);
				long newTime = System.currentTimeMillis();
				// add_time is in seconds, so it is scaled to milliseconds before the formatters
				// use it.
				long msgTime = replyInfo.add_time*1000L;
				// Example: a message 30 hours away from now shows the date and the time, while one
				// 2 hours old shows only HH:mm. The check uses the absolute gap, so it works the
				// same for future timestamps.
				if (Math.abs(msgTime - newTime) > 24 * 60 * 60 * 1000) {
					String time = DATE_TIME_FORMAT.format(msgTime);
					showDatetime(time);
				} else {
					showDatetime(TIME_FORMAT.format(msgTime));
				}
				age.setText(replyInfo.age+"岁");
				gender.setGender(replyInfo.sex);
				plan.setText(PlanPool.value2Text(replyInfo.insulin_plan));
				int type = 0;
				// A non-empty apply_role_status takes priority: it is parsed to an int, and
				// non-numeric text leaves type at 0. Otherwise the is_patient value is used as the
				// type.
				if (!TextUtils.isEmpty(replyInfo.apply_role_status)) {
					identity.isApplyOfficial(true);
					try {
						type = Integer.parseInt(replyInfo.apply_role_status);
					} catch (Exception e) {}
					identity.setType(type);
				} else {
					type = replyInfo.is_patient;
					identity.isApplyOfficial(false);
					identity.setType(type);
				}
				// The type worked out above decides which of the plan, age and gender views are
				// shown.
				PlanHelper.optionDisplay(type, identity, plan, plan, age, gender, gender);
				// content_type 1: text message
				if(replyInfo.content_type==1 ){ 
					// Only text replies (content_type 1) show words, prefixed with "回复：". Every
					// other type clears the view, so a recycled row shows no stale text.
					mReplyContent.setText(AnalysisEmojiUtil.getExpressionString(
							mContent.getContext(), "回复："+replyInfo.content.text.words));
				} else {
					mReplyContent.setText("");
				}
				LiveMsg.ReplyInfo childReplyInfo = object.my_msg;
				if(childReplyInfo.content_type==1 ){	
					if (childReplyInfo.is_question == 1) {
						// Question messages get the tag placed in front of the text. The tag's
						// characters are then covered by an image span, so the icon shows in place
						// of the tag text.
						String text = IMAGE_TAG + childReplyInfo.content.text.words;					
						SpannableStringBuilder sb =
								AnalysisEmojiUtil.getExpressionString(
										this.mContent.getContext(), text);
						// The tag's position is looked up after emoji parsing, because that step
						// builds a new builder. The span covers IMAGE_TAG.length() characters from
						// there, with a 6dp square bitmap.
						int start = sb.toString().indexOf(IMAGE_TAG);
						Bitmap bm = BitmapUtil.fromResource(this.mContent.getContext(),
												R.drawable.ic_voicelessonse_question,
												DeminUtils.dip2px(this.mContent.getContext(),6),
												DeminUtils.dip2px(this.mContent.getContext(),6));
						ImageSpan imageSpan = new ImageSpan(this.mContent.getContext(),
															bm,
															ImageSpan.ALIGN_BASELINE);					
						sb.setSpan(imageSpan,start,start+IMAGE_TAG.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						showContent(sb, BufferType.SPANNABLE);
					} else {
						// Builds "sender回复target:words", or "sender:words" when there is no
						// target, and turns each nickname into a member span via MemberHelper.
						SpannableStringBuilder sb = new SpannableStringBuilder();
						sb.clear();
						if (childReplyInfo.sender_nickname != null &&
								!childReplyInfo.sender_nickname.equals("")) {
							sb.append(childReplyInfo.sender_nickname);
							MemberHelper.showMember(mContent.getContext(), sb, 0,
									childReplyInfo.sender_nickname.length(),
									childReplyInfo.sender_member_id);
						}
						if (childReplyInfo.replyed_member_nickname != null &&
								!childReplyInfo.replyed_member_nickname.equals("")) {
							sb.append("回复" + childReplyInfo.replyed_member_nickname + ":");
							// The span covers only the target nickname and leaves out the trailing
							// colon. Example: for "Amy回复Bob:" with length 9, the span runs from
							// 9-3-1=5 to 8, which is "Bob".
							MemberHelper.showMember(mContent.getContext(),
									sb,
									sb.length() - childReplyInfo.replyed_member_nickname.length() - 1,
									sb.length() - 1,
									childReplyInfo.replyed_member_id);
						} else {
							sb.append(":");
						}
						sb.append(childReplyInfo.content.text.words);
						// Emoji parsing runs last, on the builder that already holds the member
						// spans.
						showContent(AnalysisEmojiUtil.getExpressionStringB(
								mContent.getContext(),sb), BufferType.SPANNABLE);
					}
				} else {
					showContent("", BufferType.NORMAL);
				}
			}

			public void showIcon(String url) {
				mHelper.displayRoundTransform(url, mIcon);
			}

			public void showName(CharSequence text, BufferType type) {
				mName.setText(text, type);
			}


			public void showDatetime(String text) {
				mDatetime.setText(text);
			}

			public void showContent(CharSequence text, BufferType type){
				mContent.setText(text, type);
				// The movement method is set on each refresh so that the member spans in the
				// content respond to taps.
				mContent.setMovementMethod(CustomLinkMovementMethod.getInstance());				
			}
		}
	}
	
	
	
	

}

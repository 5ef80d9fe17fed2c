/*
 * Lets the user tick foods from a paged list and returns them to the caller under KEY_FOODS. The
 * list is filled either from the collect protocol or from a food search. Foods passed in start
 * ticked in hasFoods, new ticks go to selectFoods, and the add button merges both into the result.
 * Each load submits its protocol on a ThreadUtil worker and applies the reply on the UI thread,
 * where loadGeneration drops replies to an earlier query. The list ends in a footer row whose
 * state (complete, loading, no more, error) decides whether binding the last rows pulls the next
 * page.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.SearchParseBean;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetSearchUserFoodComposition;
import so.ttq.protocol.iprivate.get.GetTypeCollectProtocol;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.ui.weiget.SearchView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.ActionBarUtils;

public class AddFoodActivity extends AppActivity implements View.OnClickListener {

    /**
     * Key for both the preselected foods read in onCreate and the selected list put into the
     * result Intent.
     */
    public static final String KEY_FOODS="select_foods";
    public static final int REQUEST_CODE=2;

    TextView tvw_add;
    NotifyCountTextView tvw_count;
    ImageView delete;
    SearchView search;
    TextView tvw_search,tvw_mycollect;
    RecyclerView rcv;
    /**
     * Query of the current search; loadMore reuses it for later pages, so edits to the box change
     * nothing until beginSearch runs again.
     */
    String mSearchText;


    /**
     * Chooses which loader loadMore calls and which id intoFood passes on; it starts as
     * load_collect to match the first load in onCreate.
     */
    public int load_type=load_collect;
    public static final int
            load_search=1,
            load_collect=2;

    FoodAdapter mAdapter;

    /**
     * Rows the adapter shows, in order; beginSearch clears it and each successful non-empty page
     * is appended.
     */
    List<FoodCalcBean> foods=new ArrayList<>();

    /**
     * Foods ticked during this visit; contains and remove here and on hasFoods go by
     * FoodCalcBean.equals.
     */
    ArrayList<FoodCalcBean> selectFoods=new ArrayList<>();

    /**
     * Foods handed in by the caller; they show ticked, and unticking one removes it from here
     * without changing the counter.
     */
    ArrayList<FoodCalcBean> hasFoods=new ArrayList<>();

    /**
     * Passed to the search protocol: 1 when the trimmed query is empty, 0 otherwise.
     */
    int isHot = 1;
    /**
     * Next page to request; beginSearch resets it to 1, and every successful reply advances it,
     * even an empty one.
     */
    int page = 1;
    /**
     * Bumped by beginSearch. Each request keeps the value it started with, and a reply whose value
     * no longer matches is dropped, so a late page from the old query is not appended to the
     * cleared list.
     */
    int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_add_food);
        tvw_add = findViewById(R.id.tvw_add);
        tvw_add.setOnClickListener((v)->{
            Intent intent = new Intent();
            // Removing hasFoods first means a food present in both lists appears only once in the
            // result.
            selectFoods.removeAll(hasFoods);
            selectFoods.addAll(hasFoods);
            intent.putExtra(KEY_FOODS, selectFoods);
            setResult(RESULT_OK, intent);
            finish();

        });

        tvw_count=findViewById(R.id.tvw_count);
        delete = findViewById(R.id.ivw_delete);
        search = findViewById(R.id.et_search);
        tvw_search=findViewById(R.id.tvw_search);
        tvw_mycollect=findViewById(R.id.tvw_mycollect);
        rcv=findViewById(R.id.rcv);
        mAdapter=new FoodAdapter(this,rcv);

        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rcv.setAdapter(mAdapter);
        // This local shadows the field foods; the caller's foods only seed hasFoods, not the shown
        // rows.
        ArrayList<FoodCalcBean> foods= getIntent().getParcelableArrayListExtra(KEY_FOODS);
        if(foods!=null&&foods.size()>0){
            hasFoods.addAll(foods);
        }
        // The first page comes from the collect list.
        getCollectFood();
        tvw_search.setOnClickListener(this);
        tvw_mycollect.setOnClickListener(this);
        search.addTextChangedListener(watcher);
        delete.setOnClickListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or an Enter key press switches to search mode and
                // searches the box's text.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ViewUtil.hideSoftInput(AddFoodActivity.this, v.getWindowToken());
                    load_type=load_search;
                    tvw_mycollect.setSelected(false);
                    beginSearch();

                    return true;
                }
                return false;
            }
        });

        rcv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtil.hideSoftInput(AddFoodActivity.this, search.getWindowToken());
                // Returning false lets the list still scroll after the keyboard is hidden.
                return false;
            }
        });

    }

    /**
     * Requests one search page on a worker thread. The footer shows loading until the reply sets
     * it to complete, to no more (null or empty list) or to load error (failed submit).
     */
    public void getSearchFood(String text) {
        LogManager.e("mAdapter::getSearchFood");
    	mAdapter.setLoadResult(1);
        mSearchText=text;
        final String searchText = text;
        final int generation = loadGeneration;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // isHot and page are read when this task runs, not when it was queued.
                final GetSearchUserFoodComposition getSearchUserFoodComposition = new GetSearchUserFoodComposition(AddFoodActivity.this, searchText, isHot, page, 2);
                final boolean result = getSearchUserFoodComposition.submit();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogManager.e("mAdapter::getSearchFood result="+result);
                        // A newer beginSearch has already cleared the list, so this reply belongs
                        // to an old query.
                        if (generation != loadGeneration) return;
                        if (result) {
                            page++;
                            SearchParseBean searchParseBean = (SearchParseBean) getSearchUserFoodComposition.getData();
                            if (null != searchParseBean && null != searchParseBean.foodList) {
                                if (searchParseBean.foodList.size() > 0) {
                                    List<FoodCalcBean> beans = FoodCalcBean.parseFoodEntry(searchParseBean.foodList);
                                    foods.addAll(beans);
                                    mAdapter.notifyDataSetChanged();
                                    // Typing hides the list (see watcher), so arriving results
                                    // make it visible again.
                                    if(rcv.getVisibility()==View.GONE)
                                        rcv.setVisibility(View.VISIBLE);
                                    mAdapter.setLoadResult(0);
                                }else {
                                    mAdapter.setLoadResult(2);
                                }
                            }else {
                                mAdapter.setLoadResult(2);
                            }
                        } else {
                            mAdapter.setLoadResult(3);
                        }
                    }
                });
            }
        });


    }

	/**
	 * Same flow as getSearchFood but for the collect list; it also marks the collect tab selected.
	 */
	public void getCollectFood(){
        LogManager.e("mAdapter::getCollectFood");
        final int generation = loadGeneration;
        tvw_mycollect.setSelected(true);
    	mAdapter.setLoadResult(1);
		 ThreadUtil.execute(new Runnable() {
			
			@Override
			public void run() {
				final GetTypeCollectProtocol getTypeCollectProtocol = new GetTypeCollectProtocol(AddFoodActivity.this, 2L, page);
				final boolean result =getTypeCollectProtocol.submit();
                LogManager.e("mAdapter::getCollectFood result="+result);

                runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (generation != loadGeneration) return;
						if (result) {
						    page++;
							// The reply data is cast to a raw List before conversion; a null or
							// empty result means no more pages.
							List<FoodCalcBean> list = FoodCalcBean.getFoodCalcBeanFromCollect((List) getTypeCollectProtocol.getData());
                            if(list!=null&&list.size()>0){
								foods.addAll(list);
								mAdapter.notifyDataSetChanged();
								if(rcv!=null&&rcv.getVisibility()==View.GONE)
									rcv.setVisibility(View.VISIBLE);
								mAdapter.setLoadResult(0);
							}else {
								mAdapter.setLoadResult(2);
							}
						} else {
							mAdapter.setLoadResult(3);
						}
					}
				});
			}
		});
	}

	
	/**
	 * Fetches the next page in the current mode; it is called from binding near the end of the
	 * list and from the footer's retry tap.
	 */
	public void loadMore() {
		LogManager.e("mAdapter loadMore");
		if(load_type==load_search) {
			getSearchFood(mSearchText);
		}else{
			getCollectFood();
		}
	}
	
	/**
	 * Starts a fresh query in the current mode. It bumps loadGeneration, resets page and clears
	 * the rows, then notifies so the old rows vanish before the first page arrives.
	 */
	public void beginSearch() {
		ViewUtil.hideSoftInput(this, search.getWindowToken());
		loadGeneration++;
		if(load_type==load_collect) {
		    page=1;
		    foods.clear();
		    rcv.setVisibility(View.VISIBLE);
            mAdapter.setLoadResult(1);
			mAdapter.notifyDataSetChanged();
			getCollectFood();
		}else {
			// For example, a box holding "  rice " searches "rice" with isHot 0, while a blank box
			// sends an empty query with isHot 1.
			final String searchText = search.getEditableText().toString().trim();
			if (TextUtils.isEmpty(searchText)) {
				isHot = 1;
			} else {
				isHot = 0;
			}
            page=1;
			foods.clear();
			rcv.setVisibility(View.VISIBLE);
            mAdapter.setLoadResult(1);
			mAdapter.notifyDataSetChanged();
			getSearchFood(searchText);
		}
	}
	
	/**
	 * context must be an Activity because of the cast; the picked foods come back through
	 * onActivityResult under KEY_FOODS.
	 */
	public static void into(Context context,int requesetCode,Bundle extras){
        Intent intent = new Intent(context, AddFoodActivity.class);
        intent.putExtras(extras);
        ((Activity)context).startActivityForResult(intent, requesetCode);
    }


    /**
     * Non-empty text shows the clear icon and hides the list until the next results arrive; empty
     * text only hides the icon.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                delete.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Clearing the text runs the watcher, which hides the clear icon. Tapping the collect tab
     * while already in collect mode shows a hint instead of reloading.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivw_delete) {
            search.setText("");

        }else if(v.getId()==R.id.tvw_search){
            load_type=load_search;
            tvw_mycollect.setSelected(false);
            beginSearch();

        }else if(v.getId()==R.id.tvw_mycollect){
            if(load_type==load_search) {
                load_type=load_collect;
                tvw_mycollect.setSelected(true);
                beginSearch();
            }else {
                THintUtil.t("\u5f53\u524d\u5df2\u7ecf\u662f\u6536\u85cf\u5217\u8868\uff01");
            }
        }
    }

    /**
     * Shows the foods plus one trailing footer row; loadResult holds the footer state as one of
     * LoadHolder's constants.
     */
    class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    	private static final int FOOD_TYPE=0;
    	private static final int LOAD_TYPE=1;
        private int loadResult;
        RecyclerView rcv;
		public FoodAdapter(Context context, RecyclerView rcv) {
			this.rcv=rcv;
		}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        	if(viewType==FOOD_TYPE) {
				View view = LayoutInflater.from(AddFoodActivity.this).inflate(R.layout.item_food, null);
				return new FoodHolder(view);
			}else{
				View view = LayoutInflater.from(AddFoodActivity.this).inflate(R.layout.load_holder, null);
				return new LoadHolder(view);
			}
        }

        @Override
        public int getItemViewType(int position) {
			// The last position is always the footer, so with no foods position 0 is the footer.
			if(position!=getItemCount()-1)
				return FOOD_TYPE;
        	return LOAD_TYPE;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        	if(holder.getItemViewType()==FOOD_TYPE) {
				final FoodCalcBean bean = foods.get(position);
				GlideHelper.displaySpecialAtList(AddFoodActivity.this,bean.imgUrl,((FoodHolder)holder).ivw);
				((FoodHolder)holder).foodName.setText(bean.foodName);
				((FoodHolder)holder).foodCho.setText("\u78b3\u6c34\u5316\u5408\u7269:" + bean.carbohydrate + "\u514b");
				// A row shows ticked if it was preselected or has been ticked on this screen.
				if(selectFoods.contains(bean)||hasFoods.contains(bean)){
				    ((FoodHolder)holder).btn.setChecked(true);
                }else{
                    ((FoodHolder)holder).btn.setChecked(false);
                }
				((FoodHolder)holder).btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
        				// Ticking adds the food to selectFoods and raises the counter by one.
        				// Unticking a preselected food only drops it from hasFoods. Any other food
        				// leaves selectFoods, and the counter drops by one but never below 0.
        				if(((FoodHolder)holder).btn.isChecked()) {
        					selectFoods.add(foods.get(position));
        				    tvw_count.show(tvw_count.getNotifyCount()+1);
                        }else{
        					if(!hasFoods.remove(bean)) {
                                selectFoods.remove(foods.get(position));
                                int count = tvw_count.getNotifyCount()-1;
                                tvw_count.show(count<=0?0:count);
                            }
						}
					}
				});

				((FoodHolder)holder).foodCho.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intoFood(v,position);
					}
				});

				((FoodHolder)holder).foodName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intoFood(v,position);
					}
				});

				((FoodHolder)holder).ivw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intoFood(v,position);
					}
				});
			}else if(holder.getItemViewType()==LOAD_TYPE){

				((LoadHolder)holder).setLoadResult(loadResult);
    		}
        	// Binding the last food row or the footer asks for more only while the footer is
        	// complete. For example, with 20 foods, binding position 19 or 20 calls loadMore, but
        	// not while loading, after no more or after an error.
        	if(position>=foods.size()-1) {
				if(loadResult!=LoadHolder.no_more&&loadResult!=LoadHolder.load_err&&loadResult!=LoadHolder.loading){
        			loadMore();
				}
			}

        }

        private void intoFood(View v,int position){
            FoodCalcBean bean=foods.get(position);
            // In search mode the id is parsed from bean.id, so that field must hold a decimal
            // integer; in collect mode src_id is used.
            int foodId=(load_type==load_search?Integer.valueOf(bean.id):bean.src_id);
            FoodLibDetailsActivity.into(v.getContext(),foodId,bean.foodName);
        }

        @Override
        public int getItemCount() {
            return foods.size()+1;
        }

		/**
		 * Stores the state for later binds. It also updates the footer at once if the footer is
		 * the last attached child, since no notify is sent here.
		 */
		public void setLoadResult(int loadResult) {
			this.loadResult=loadResult;
			if(rcv!=null){
				int count=rcv.getChildCount();
				if(count>0){
					View view = rcv.getChildAt(count-1);
					RecyclerView.ViewHolder holder = rcv.getChildViewHolder(view);
					if(holder.getAdapterPosition()==getItemCount()-1){
						((LoadHolder)holder).setLoadResult(loadResult);
					}
				}
			}
		}
    }

	/**
	 * Footer row; its constants match the literal values 0 to 3 that the activity passes to
	 * setLoadResult.
	 */
	class LoadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public static final int complete=0;
    	public static final int loading=1;
    	public static final int no_more=2;
    	public static final int load_err=3;
		TextView loadErr;
		ImageView noMore;
		TextView onload;
		public LoadHolder(View itemView) {
			super(itemView);
			noMore=(ImageView) ViewUtil.$(itemView,R.id.ivw_no_more);
			onload=(TextView)ViewUtil.$(itemView,R.id.tvw_loading);
			loadErr=(TextView) ViewUtil.$(itemView,R.id.tvw_load_err);
			loadErr.setOnClickListener(this);
		}

		/**
		 * Posts to the UI thread, so callers on a worker thread can use it; values other than the
		 * four constants change nothing.
		 */
		public void setLoadResult(final int type) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					switch (type){
						case no_more:
							setNoMore();
							break;
						case complete:
							setComplete();
							break;
						case loading:
							setLoading();
							break;
						case load_err:
							setLoadErr();
							break;
					}
				}
			});

		}

    	public void setNoMore(){
    	    noMore.setVisibility(View.VISIBLE);
    	    onload.setVisibility(View.GONE);
    	    loadErr.setVisibility(View.GONE);
            LogManager.e("mAdapter no more");
        }

        /**
         * Complete and loading show the same views; they differ only in whether binding triggers
         * loadMore.
         */
        public void setComplete(){
            noMore.setVisibility(View.GONE);
            onload.setVisibility(View.VISIBLE);
            loadErr.setVisibility(View.GONE);
            LogManager.e("mAdapter complete");
        }

        public void setLoading(){
            noMore.setVisibility(View.GONE);
            onload.setVisibility(View.VISIBLE);
            loadErr.setVisibility(View.GONE);
            LogManager.e("mAdapter loading");
        }

        public void setLoadErr(){
            noMore.setVisibility(View.GONE);
            onload.setVisibility(View.GONE);
            loadErr.setVisibility(View.VISIBLE);
            LogManager.e("mAdapter error");
        }

        @Override
        public void onClick(View v) {
            // Tapping the error text retries the next page of the current mode.
            loadMore();
        }
    }

	static class FoodHolder extends RecyclerView.ViewHolder {

		ImageView ivw;
		TextView foodName;
		TextView foodCho;
		ToggleButton btn;


		public FoodHolder(View itemView) {
			super(itemView);
			ivw=(ImageView) ViewUtil.$(itemView,R.id.ivw);
			foodName=(TextView)ViewUtil.$(itemView,R.id.tvw_food_name);
			foodCho=(TextView)ViewUtil.$(itemView,R.id.tvw_food_cho);
			btn=(ToggleButton)ViewUtil.$(itemView,R.id.btn_handle);
		}
	}
}

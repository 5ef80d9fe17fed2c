/*
 * Lets the user pick one brand from a list supplied by the caller and returns it as a string list
 * under RESULT_CHOOSE_BRAND. internalGetArgs reads the brands, the current choice and an optional
 * mode int, then appends one editable "other" row at the end. Taps go through internalChooseBrand,
 * internalAddOther and onClick, which all edit the shared mChooseBrands list. Its observer and
 * direct notify calls redraw the rows. When the mode extra is present, two toggles above the list
 * switch between picking a brand and a fixed answer that is written at save time.
 */
package com.belbefen.ttq.modules.user.ui.atys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.bases.AppRecyclerViewAdapter;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.utils.THintUtil;
import so.ttq.v3.include.actionbars.ActionBar1Includer;

/**
 * 选择品牌 ui
 */
public class BrandChooseAty extends BaseActivity implements View.OnClickListener{
    public static final String ARGS_TITLE = "BrandChooseAty.Args:Title";
    public static final String ARGS_BRANDS = "BrandChooseAty.Args:Brands";
    public static final String ARGS_CHOOSE_BRANDS = "BrandChooseAty.Args:ChoosedBrands";
    /**
     * This is the optional mode extra; when it is absent, finger stays -1 and only the plain list
     * is shown.
     */
    public static final String CMG_BLOOD_FINGER = "BrandChooseAty.Args:cmg_blood_finger";
    public static final String RESULT_CHOOSE_BRAND = "BrandChooseAty.Result:ChooseBrands";

    private ActionBar1Includer mAcionbarIncluder;
    private MenuItem mSaveItem;
    private String mTitle;
    /**
     * Holds the offered brands plus the trailing other row. The adapter takes its row count from
     * the size, and afterTextChanged overwrites the last element.
     */
    private MutableLiveData<ArrayList<String>> mBrands;
    /**
     * Holds the current choice. internalChooseBrand keeps it to a single entry, and the observer
     * added in onCreate redraws the list on each setValue.
     */
    private MutableLiveData<ArrayList<String>> mChooseBrands;

    private RecyclerView mRecyclerView;
    private LinearLayout ll;
    private LinearLayout llv;

    /**
     * True when the other row's checkbox is ticked; internalAddOther flips it and any brand tap
     * clears it.
     */
    private boolean selectOther;
    /**
     * Holds the trimmed text of the other row, which becomes the result when no brand is chosen.
     */
    private String other;
    private InnerAdapter mInnerAdapter;
    private Context context;
    private static final int ITEM_TYPE_OTHER = 1;
    private static final int ITEM_TYPE_NORMAL = 2;
    private static final int ITEM_TYPE_FINGER =3;
    /**
     * Is -1 when the mode extra is absent; otherwise 0 means neither toggle is on, 1 means the
     * rl_01 toggle with its brand list, and 2 means the rl_02 toggle.
     */
    private int finger;
    private  ImageView cgmSelect;
    private ImageView fingerSelect;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_user_brand, menu);
        mSaveItem = menu.findItem(R.id.m_user_menu_save);
        // Runs after onCreate, so the adapter and views this handler touches already exist.
        internalChooseBrandChanged(mChooseBrands.getValue());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ( R.id.m_user_menu_save == item.getItemId() ) {
            internalSaved();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and leaves the result unset, so the caller receives
        // RESULT_CANCELED.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // Saved state is used only if it holds the brands key; otherwise the launch extras are
        // read. Either way, both LiveData fields must be created here before the menu or the
        // observer reads them.
        if ( null != savedInstanceState && savedInstanceState.containsKey(ARGS_BRANDS) )
            internalGetArgs(savedInstanceState);
        else if ( null != getIntent() )
            internalGetArgs(getIntent().getExtras());

        setContentView(R.layout.m_user_aty_choose_brand);
        mAcionbarIncluder = ActionBar1Includer.fromAppCompatActivity(this);
        mAcionbarIncluder.showTitleContent(mTitle);
        mRecyclerView = findViewById(R.id.m_user_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mInnerAdapter = new InnerAdapter();
        mInnerAdapter.setInitComplete(true);
        mRecyclerView.setAdapter(mInnerAdapter);
        ll= (LinearLayout) findViewById(R.id.ll_01);
        RecyclerView rv= (RecyclerView) findViewById(R.id.rv1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The same adapter feeds both lists; internalChooseBrandChanged keeps only one of them
        // visible, depending on finger.
        rv.setAdapter(mInnerAdapter);
        cgmSelect = (ImageView) findViewById(R.id.iv1);
        fingerSelect=findViewById(R.id.item_imv);
        llv=(LinearLayout)findViewById(R.id.ll_02);
        findViewById(R.id.rl_01).setOnClickListener(this);
        findViewById(R.id.rl_02).setOnClickListener(this);
        mChooseBrands.observe(this, BrandChooseAty.this::internalChooseBrandChanged);
    }

    /**
     * With the rl_02 toggle on, the choice is replaced by a fixed string. If the choice is empty,
     * the other text is used instead; for example, typing "X" and ticking the other row gives
     * ["X"]. If both are empty, a toast is shown and the screen stays open.
     */
    private void internalSaved() {
        if(finger==2){
            mChooseBrands.getValue().clear();
            mChooseBrands.getValue().add("指尖血糖监测");
        }
        if(mChooseBrands.getValue().isEmpty()&&TextUtils.isEmpty(other)){
            THintUtil.t(context,"选项为空");
            return;
        }
        if(mChooseBrands.getValue().isEmpty()&&!TextUtils.isEmpty(other)){
            mChooseBrands.getValue().add(other);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(RESULT_CHOOSE_BRAND,mChooseBrands.getValue());
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Both list extras must be present, because they are copied and read without a null check.
     */
    private void internalGetArgs(Bundle bundle) {
        mTitle = bundle.getString(ARGS_TITLE,"");
        ArrayList<String> brands = new ArrayList<>(bundle.getStringArrayList(ARGS_BRANDS));
        ArrayList<String> chooseBrands = bundle.getStringArrayList(ARGS_CHOOSE_BRANDS);
        finger= bundle.getInt(CMG_BLOOD_FINGER,-1);
        // the last entry is the "other" item, prefilled with the current choice
        if(chooseBrands.isEmpty()||finger==2){
            brands.add("");
        }else {
            brands.add(chooseBrands.get(0));
        }

        // This resource array is used only to test whether the incoming choice is a known brand:
        // the cgm array in toggle mode, the pump array otherwise. An unknown choice ticks the
        // other row and fills other.
        ArrayList<String> list=finger!=-1?new ArrayList(Arrays.asList(getResources().getStringArray(R.array.m_user_cgms1))):new ArrayList(Arrays.asList(getResources().getStringArray(R.array.m_user_pumps1)));
        mBrands = new MutableLiveData<>();
        mChooseBrands = new MutableLiveData<>();

        if(!chooseBrands.isEmpty()&&finger!=2){
            if(!list.contains(chooseBrands.get(0))){
                selectOther=true;
                other=chooseBrands.get(0);

            }else {
                selectOther=false;
            }
        }

        mBrands.setValue(brands);
        mChooseBrands.setValue(chooseBrands);
    }

    /**
     * Ignores its argument. It refreshes every row, shows the toggle layout or the plain list
     * depending on finger, and syncs the toggle icons.
     */
    private void internalChooseBrandChanged(List<String> chooseBrands) {
        mInnerAdapter.notifyDataSetChanged();
        ll.setVisibility(finger==-1?View.GONE:View.VISIBLE);
        mRecyclerView.setVisibility(finger==-1?View.VISIBLE:View.GONE);
        setFinger();
    }

    private void setFinger() {
        cgmSelect.setImageResource( finger==1 ?R.drawable.img_checkbox_seleted_status_true:R.drawable.img_checkbox_seleted_status_false);
        fingerSelect.setImageResource( finger==2 ?R.drawable.img_checkbox_seleted_status_true:R.drawable.img_checkbox_seleted_status_false);
        // llv holds the brand list in toggle mode and is shown only while finger is 1.
        llv.setVisibility(finger==1?View.VISIBLE:View.GONE);
    }

    private void internalChooseBrandByPosition(int position) {
        // In toggle mode, tapping a brand switches on the rl_01 toggle first.
        if(finger!=-1){
            finger=1;
            setFinger();
        }
        internalChooseBrand(mBrands.getValue().get(position));
    }

    /**
     * Works as a single-choice toggle: tapping the chosen brand empties the choice, and tapping
     * another brand replaces it. For example, [A] then B gives [B], and tapping B again gives [].
     * Any brand tap unticks the other row.
     */
    private void internalChooseBrand(String brand) {
        if(finger!=-1){
            mInnerAdapter.notifyItemChanged(mBrands.getValue().size()-1);

        }
        ArrayList<String> chooseBrands = mChooseBrands.getValue();

        if(selectOther){
            selectOther=false;
        }

        if ( chooseBrands.contains(brand) )
            chooseBrands.remove(brand);
        else {
            if(chooseBrands.size()>0){
                chooseBrands.clear();
            }
            chooseBrands.add(brand);

        }
        // setValue on the same list instance still notifies the observer, which refreshes every
        // row.
        mChooseBrands.setValue(chooseBrands);


    }

    /**
     * Is called with the current selectOther, so each tap flips the other row. The choice is
     * cleared so that saving falls back to the other text.
     */
    private void internalAddOther(boolean bselected) {
        selectOther=!bselected;
        if(finger!=-1){
            finger=1;
            setFinger();
        }
        mChooseBrands.getValue().clear();
        mInnerAdapter.notifyDataSetChanged();
    }

    /**
     * Each toggle flips between its own value and 0. Turning rl_01 off or rl_02 on clears the
     * choice without calling setValue, so the rows are refreshed here directly.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.rl_01){
            if(finger==1){
                mChooseBrands.getValue().clear();
                mInnerAdapter.notifyDataSetChanged();
                finger=0;
            }else {
                finger=1;
            }

        }else if(view.getId()==R.id.rl_02){
            if(finger==2){
                finger=0;
            }else {
                mChooseBrands.getValue().clear();
                mInnerAdapter.notifyDataSetChanged();
                finger=2;
            }

        }
        setFinger();
    }

    /**
     * Serves as both the adapter and the TextWatcher that is registered on each other row's
     * EditText.
     */
    private class InnerAdapter extends AppRecyclerViewAdapter implements TextWatcher {



        @Override
        public int getRealItemCount() {
            return mBrands.getValue().size();
        }



        @Override
        public int getItemViewType(int position) {
            // Only the last position is the other row. Every other position uses the base view
            // type, which onCreateViewHolder turns into a normal brand row.
            if(position==getRealItemCount()-1){
                return ITEM_TYPE_OTHER;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position) {

            if(ITEM_TYPE_OTHER==viewType){
                InnerOtherHolder holder = (InnerOtherHolder) viewHolder;
                String title = mBrands.getValue().get(position);
                if ( selectOther )
                    holder.otherSelect.setImageResource(R.drawable.img_checkbox_seleted_status_true);
                else
                    holder.otherSelect.setImageResource(R.drawable.img_checkbox_seleted_status_false);

                // Leaves the field unfilled when its text matches an earlier brand; for example,
                // rows A, B, A leave it blank. Otherwise the edit text and other are set to the
                // stored text.
                if(mBrands.getValue().get(position)!=null){
                    for(int i=0;i<mBrands.getValue().size();i++){

                        if(mBrands.getValue().get(i).equals(title)&&i!=position){
                            return;
                        }
                    }
                    other=title;
                    holder.editText.setText(title);
                }

            }else {
                InnerHolder holder = (InnerHolder) viewHolder;
                String title = mBrands.getValue().get(position);
                holder.titleTv.setText(title);
                if ( mChooseBrands.getValue().contains(title) )
                    holder.imv.setImageResource(R.drawable.img_checkbox_seleted_status_true);
                else
                    holder.imv.setImageResource(R.drawable.img_checkbox_seleted_status_false);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            if(ITEM_TYPE_OTHER==viewType){
                View view = getLayoutInflater().inflate(R.layout.m_user_item_brand_other, viewGroup, false);
                InnerOtherHolder holder = new InnerOtherHolder(view);
                holder.other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        internalAddOther(selectOther);
                    }
                });
                holder.editText.addTextChangedListener(this);
                return holder;
            }else {
                View view = getLayoutInflater().inflate(R.layout.m_user_item_brand, viewGroup, false);
                InnerHolder holder = new InnerHolder(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so the correct brand is used even
                        // after rows change.
                        internalChooseBrandByPosition(holder.getAdapterPosition());
                    }
                });
                return holder;
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Stores the trimmed text in other and the raw text as the last brand, so a later rebind
         * restores what was typed.
         */
        @Override
        public void afterTextChanged(Editable s) {
            other=s.toString().trim();
            mBrands.getValue().set(mBrands.getValue().size()-1, s.toString());

        }
    }
    private class InnerOtherHolder extends AppRecyclerViewHolder {
        public final TextView titleTv;
        public final EditText editText;
        public final ImageView otherSelect;
        public final RelativeLayout other;

        public InnerOtherHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.m_user_item_title_tv);
            editText = itemView.findViewById(R.id.et_other);
            otherSelect = itemView.findViewById(R.id.m_user_item_imv);
            other = itemView.findViewById(R.id.rl_other);
        }
    }

    private class InnerHolder extends AppRecyclerViewHolder {
        public final TextView titleTv;
        public final ImageView imv;

        public InnerHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.m_user_item_title_tv);
            imv = itemView.findViewById(R.id.m_user_item_imv);
        }
    }
}

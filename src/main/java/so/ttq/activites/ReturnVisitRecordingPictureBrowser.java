/*
 * Shows return-visit pictures in a ViewPager with a row of indicator dots, starting at a page
 * passed in the intent. onCreate reads the "mData" list and the "page" index, wires the close
 * button, looks up the views, adds one dot per item, sets the pager adapter and jumps to the start
 * page. The page listener repaints the dots from a map keyed by page index, so exactly one dot is
 * highlighted.
 */
package so.ttq.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.adapter.imp.ReturnVisitRecordingPictureViewPagerAdapter;
import so.ttq.domain.bean.SubsequentVisitDataBean;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class ReturnVisitRecordingPictureBrowser extends AppActivity {

    private ViewPager  picture_viewpager;
    private LinearLayout fl_d;
    /**
     * Page index to its indicator dot; filled by setPoint and read by the page listener.
     */
    private Map<Integer,ImageView> map = new HashMap<Integer,ImageView>();
    private int page;
    private List<SubsequentVisitDataBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_browser_activity);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.picture_show);
        mData = (List<SubsequentVisitDataBean>) getIntent().getSerializableExtra("mData");
        page = getIntent().getIntExtra("page",0);
        delete();
        // initView must run before setPoint, which adds dots to the fl_d container that initView
        // looks up.
        initView();
        setPoint();
        ReturnVisitRecordingPictureViewPagerAdapter  pagerAdapter = new ReturnVisitRecordingPictureViewPagerAdapter(this,mData);
        picture_viewpager.setAdapter(pagerAdapter);
        // Moving away from page 0 fires onPageSelected, which shifts the highlight away from dot 0
        // set by setPoint.
        if(page != 0){
            picture_viewpager.setCurrentItem(page);
        }
        initView();
    }

    private void initView() {
        fl_d = (LinearLayout) findViewById(R.id.fl_d);
        picture_viewpager = findViewById(R.id.picture_viewpager);
        picture_viewpager.addOnPageChangeListener(new myViewPager());
    }


    // Highlights the indicator dot of the selected page
    class myViewPager implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For position 2, dot 2 gets the selected image and every other dot the normal one.
            for(Map.Entry<Integer, ImageView> m:map.entrySet()){
                if(m.getKey().intValue() == position){
                    m.getValue().setImageResource(R.drawable.viewpager_indicator2);
                }else{
                    m.getValue().setImageResource(R.drawable.viewpager_indicator);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    void setPoint(){
        // With a null list no dots are added.
        if(mData!=null){
            for(int i=0;i<mData.size();i++){
                ImageView im = new ImageView(this);
                // Ten pixels of padding on each side spaces the dots apart.
                im.setPadding(10, 10, 10, 10);
                map.put(i, im);
                if(i == 0){
                    im.setImageResource(R.drawable.viewpager_indicator2);
                }else{
                    im.setImageResource(R.drawable.viewpager_indicator);
                }
                fl_d.addView(im);
            }
        }

    }

    void delete(){
        // The button only closes the browser.
        findViewById(R.id.lin_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}

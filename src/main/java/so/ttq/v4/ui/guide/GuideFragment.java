/*
 * One onboarding page, whose number comes from the "page" argument set by newInstance.
 * onCreateView picks a layout, a title image and a main image for that number. It uses the "_hk"
 * image set when LanguageUtil reports traditional Chinese, and it wires the skip view to onClick.
 * On page 5 the whole root view is wired to onClick as well. onClick moves a first-run status to
 * STATUS_NOT_USER, opens the bottom-navigation main screen and finishes the hosting activity.
 */
package so.ttq.v4.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseFragment;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttqv2.utils.LanguageUtil;

public class GuideFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stays 1 when no arguments are set, so every lookup below falls to its default branch and
     * shows the page-1 resources.
     */
    private int page = 1;

    /**
     * The page goes into the arguments Bundle rather than only a field, so it is still there when
     * the system recreates the fragment from saved state.
     */
    public static GuideFragment newInstance(int page) {
        Bundle arguments = new Bundle();
        arguments.putInt("page", page);
        GuideFragment newInstance = new GuideFragment();
        newInstance.setArguments(arguments);

        return newInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // The page must be read before getLayoutId and the drawable lookups, since all three
        // branch on it.
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Every one of the five layouts needs views with the ids skip, title and image. The calls
        // that follow use them without a null check.
        View skip = rootView.findViewById(R.id.skip);
        skip.setOnClickListener(this);
        ImageView title = rootView.findViewById(R.id.title);
        ImageView image = rootView.findViewById(R.id.image);
        title.setImageDrawable(ContextCompat.getDrawable(getActivity(), getDrawableId()));
        image.setImageDrawable(ContextCompat.getDrawable(getActivity(), getImageDrawableId()));
        // Only the last page closes the guide when tapped anywhere. On earlier pages the skip view
        // is the only exit, and swiping moves between pages.
        if (page == 5) {
            rootView.setOnClickListener(this);
        }

        return rootView;
    }

    /**
     * Maps the page number to a title image, choosing the "_hk" set for traditional Chinese. Any
     * value outside 2 to 5, including 1, falls to the default. For example, page 7 would show
     * guide_title1.
     */
    private int getDrawableId() {
        int drawableId;
        if (LanguageUtil.INSTANCE.isTraditionalChinese()) {
            switch (page) {
                case 2:
                    drawableId = R.mipmap.guide_title2_hk;
                    break;
                case 3:
                    drawableId = R.mipmap.guide_title3_hk;
                    break;
                case 4:
                    drawableId = R.mipmap.guide_title4_hk;
                    break;
                case 5:
                    drawableId = R.mipmap.guide_title5_hk;
                    break;
                default:
                    drawableId = R.mipmap.guide_title1_hk;
                    break;
            }
        } else {
            switch (page) {
                case 2:
                    drawableId = R.mipmap.guide_title2;
                    break;
                case 3:
                    drawableId = R.mipmap.guide_title3;
                    break;
                case 4:
                    drawableId = R.mipmap.guide_title4;
                    break;
                case 5:
                    drawableId = R.mipmap.guide_title5;
                    break;
                default:
                    drawableId = R.mipmap.guide_title1;
                    break;
            }
        }

        return drawableId;
    }

    /**
     * Same mapping as getDrawableId, but for the main picture. For example, page 3 under
     * traditional Chinese gives guide_image3_hk, and page 3 otherwise gives guide_image3.
     */
    private int getImageDrawableId() {
        int drawableId;
        if (LanguageUtil.INSTANCE.isTraditionalChinese()) {
            switch (page) {
                case 2:
                    drawableId = R.mipmap.guide_image2_hk;
                    break;
                case 3:
                    drawableId = R.mipmap.guide_image3_hk;
                    break;
                case 4:
                    drawableId = R.mipmap.guide_image4_hk;
                    break;
                case 5:
                    drawableId = R.mipmap.guide_image5_hk;
                    break;
                default:
                    drawableId = R.mipmap.guide_image1_hk;
                    break;
            }
        } else {
            switch (page) {
                case 2:
                    drawableId = R.mipmap.guide_image2;
                    break;
                case 3:
                    drawableId = R.mipmap.guide_image3;
                    break;
                case 4:
                    drawableId = R.mipmap.guide_image4;
                    break;
                case 5:
                    drawableId = R.mipmap.guide_image5;
                    break;
                default:
                    drawableId = R.mipmap.guide_image1;
                    break;
            }
        }

        return drawableId;
    }

    /**
     * The layout depends only on the page, not on language, so both language sets share the same
     * five layouts.
     */
    private int getLayoutId() {
        int layoutId;
        switch (page) {
            case 2:
                layoutId = R.layout.fragment_guide_02;
                break;
            case 3:
                layoutId = R.layout.fragment_guide_03;
                break;
            case 4:
                layoutId = R.layout.fragment_guide_04;
                break;
            case 5:
                layoutId = R.layout.fragment_guide_05;
                break;
            default:
                layoutId = R.layout.fragment_guide_01;
                break;
        }

        return layoutId;
    }

    @Override
    public void onClick(View view) {
        // Only a first-run status is changed; any other status is left as it is. The main screen
        // opens either way.
        if (Config.App.status() == Config.App.STATUS_IS_FIRST) {
            Config.App.setStatus(Config.App.STATUS_NOT_USER);
        }
        BottomNavigationMainActivity.into(requireActivity());
        // Finishing the host removes GuideActivity from the back stack, so pressing back on the
        // main screen does not return to the guide.
        requireActivity().finish();
    }
}

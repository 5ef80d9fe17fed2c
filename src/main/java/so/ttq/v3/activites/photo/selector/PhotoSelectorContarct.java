/*
 * Declares the MVP contract of the image selector: a View that shows image models and holds the
 * selection, a Presenter that keeps selection type, max count, source path, result paths and saved
 * state, and OnCallback actions that the selector activity dispatches on. Action codes are plain
 * ints from -1 to 6, each distinct, and several carry their data in a Bundle keyed by the View
 * TAG_ constants. Moled is the image model and is Serializable, which lets the activity read lists
 * of it back with getSerializableExtra.
 */
package so.ttq.v3.activites.photo.selector;

import android.os.Bundle;

import androidx.annotation.IntDef;

import cn.pelnovia.talnelor.android.tools.api.Entry;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器,外部通过{@link so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty#into(Activity, int, int, int, int, int, int, int, int)}进入
 * 内部采用MVP作为基础架构
 */
public interface PhotoSelectorContarct {

    /**
     * 表明身份
     */
    interface View{
        /**
         * Keys are prefixed with this interface's canonical name; in the activity, TAG_PATH goes
         * with ACTION_SINGLE_SELECTION_COMPLETE, TAG_POSITION with
         * ACTION_MULTIPLE_INTO_PAGER_SELECTED and TAG_SELECTION_SIZE with
         * ACTION_MULTIPLE_SELECTION_SIZE_CHANGE.
         */
        String TAG_PATH = PhotoSelectorContarct.View.class.getCanonicalName() + ".SelectionPath",
                TAG_POSITION = PhotoSelectorContarct.View.class.getCanonicalName() + ".Position",
                TAG_SELECTION_SIZE = PhotoSelectorContarct.View.class.getCanonicalName() + ".SelectionSize",
                TAG_MAX_COUNT = PhotoSelectorContarct.View.class.getCanonicalName() + ".MaxCount";

        /**
         * 展示图片
         */
        void showPictures(List<Moled> result);

        /**
         * 显示文件夹名
         */
        void showDirName(String name);

        /**
         * 设置选中的图片
         */
        void setSelectionMoleds(ArrayList<Moled> selectionResult);

        /**
         * 返回当前展示的结果
         */
        ArrayList<Moled> getMoleds();
        /**
         * 获取选中的图片
         */
        ArrayList<Moled> getSelectionMoleds();
    }

    /**
     * 事件回调,视图选择器反馈一系列的事件给Presenter进行处理
     * <p>
     * <ul>
     * <li/>多选下:{@link OnCallback#ACTION_MULTIPLE_INTO_PAGER_SELECTED},{@link OnCallback#ACTION_MULTIPLE_SELECTION_SIZE_CHANGE}
     * {@link OnCallback#ACTION_MULTIPLE_COMPLETE}
     * <li/>单选下:{@link OnCallback#ACTION_SINGLE_SELECTION_COMPLETE}
     * <li/>通用:{@link OnCallback#ACTION_ERROR_SELECTION_SIZE_FULL},{@link OnCallback#ACTION_COMPLETE}
     */
    interface OnCallback {

        /* 多选下 */
        /**
         * 切换到图片浏览器
         */
        int ACTION_MULTIPLE_INTO_PAGER_SELECTED = 0x4;
        /**
         * 通知下选中数量发生了变更,需要在commit上显示选择数量
         */
        int ACTION_MULTIPLE_SELECTION_SIZE_CHANGE = 0x5;
        /**
         * 处理完成
         */
        int ACTION_MULTIPLE_COMPLETE = 0x1;

        /* 单选下 */
        int ACTION_SINGLE_SELECTION_COMPLETE = 0x2;

        /* 通用 */
        /**
         * 处理完成
         */
        int ACTION_COMPLETE = 0x0;
        /**
         * 如果选择超出了范围
         */
        int ACTION_ERROR_SELECTION_SIZE_FULL = -1;
        /**
         * 多选-进入图片选择浏览
         */
        int ACTION_MULTIPLE_FILTRATE = 0x3;
        /**
         * 调用系统相机
         */
        int ACTION_OPEN_SYSTEM_CAMERA = 0x6;
        /**
         * oncallback action
         */
        @IntDef({ACTION_MULTIPLE_COMPLETE,
                ACTION_MULTIPLE_SELECTION_SIZE_CHANGE,
                ACTION_MULTIPLE_INTO_PAGER_SELECTED,
                ACTION_SINGLE_SELECTION_COMPLETE,
                ACTION_ERROR_SELECTION_SIZE_FULL,
                ACTION_COMPLETE,
                ACTION_MULTIPLE_FILTRATE,
                ACTION_OPEN_SYSTEM_CAMERA})
        @Retention(RetentionPolicy.SOURCE)
        @interface ActionDef {}

        /**
         * 触发Action后携带的数据
         */
        void onCallback(@ActionDef int action, Bundle bundle);
    }

    /**
     * The activity sets selection type and max count right after creating the presenter and before
     * restoring state; getMaxCount caps picker results and the commit count, and getSourcePath
     * holds the single image that crop and preview work on, switched to the crop output once
     * cropping starts.
     */
    interface Presenter{
        /**
         * 绑定视图
         */
        void bindView(View view);

        /**
         * 设置最大选择数量
         */
        void setMaxCount(int maxCount);

        /**
         * 获取最大选择数量
         */
        int getMaxCount();

        /**
         * 设置选择类型
         */
        void setSelectionType(@SelectionType int selectionType);

        /**
         * 获取选择类型
         * {@link #TYPE_SINGLE}
         * {@link #TYPE_MULTIPLE}
         */
        @SelectionType
        int getSelectionType();

        /**
         * 设置唯一路径
         */
        void setSourcePath(String path);

        /**
         * 单选时获取唯一路径
         */
        String getSourcePath();

        /**
         * 向选择结果集里添加路径
         * 如果超过{@link #getMaxCount()},触发{@link OnCallback#ACTION_ERROR_SELECTION_SIZE_FULL}
         * @callback {@link OnCallback#ACTION_MULTIPLE_COMPLETE}
         */
        void add(String path);

        /**
         * 设置选中模型
         */
        void setSelectionMoleds(ArrayList<Moled> selectionMoleds);

        /**
         * 获取选中模型
         */
        ArrayList<Moled> getSelectionMoleds();

        /**
         * 获取结果
         * @callback {@link OnCallback#ACTION_COMPLETE}
         */
        List<String> getResult();

        /**
         * 获取所有图片模型
         */
        ArrayList<Moled> getMoleds();

        /**
         * 当用户可能因内存不足被回收时,存储当前状态
         * {@link #onRestoreInstanceState(Bundle)}
         */
        void onSaveInstanceState(Bundle outState);

        /**
         * 异常恢复
         * {@link #onSaveInstanceState(Bundle)}
         */
        void onRestoreInstanceState(Bundle outState);


    }

    /**
     * 数据模型
     */
    interface Moled extends Entry, Serializable {

        /**
         * 获取该图片的路径
         */
        String getPath();

        /**
         * 获取添加到系统图片库中时的时间
         */
        long getTime();

        /**
         * 获取图片宽度
         */
        int getWidth();

        /**
         * 获取图片高度
         */
        int getHeight();
    }

    /**
     * Source retention means allowed values are checked only by build tooling; at runtime any int
     * passes, and the activity falls back to TYPE_SINGLE only when the extra is missing.
     */
    @IntDef({TYPE_SINGLE, TYPE_MULTIPLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface SelectionType{};
    /**
     * The activity tests for multiple selection with the literal 2 when choosing the picker, so
     * TYPE_MULTIPLE must keep that value for the check to match.
     */
    int TYPE_SINGLE = 0x1,
        TYPE_MULTIPLE = 0x2;
}

package cn.pelnovia.talnelor.android.libs.resources.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads colors and drawables by name from another resource file. Instances come from Builder,
 * which always returns a DelegatedResurcesLoader.
 */
interface ResourcesLoader {

    /**
     * 连接
     */
    void connect(Context context);

    /**
     * 断开
     */
    void disconnect();

    /**
     * 加载color
     *
     * @param name 资源名称
     * @return 资源
     * @throws Resources.NotFoundException
     */
    int loadResourcesColorByName(String name) throws Resources.NotFoundException;

    /**
     * 加载drawable
     *
     * @param name 资源名称
     * @return Drawable
     * @throws Resources.NotFoundException
     */
    Drawable loadResourcesDrawableByName(String name) throws Resources.NotFoundException;

    /**
     * 加载ColorStateList
     *
     * @param name 资源名称
     * @return ColorStateList
     * @throws Resources.NotFoundException
     */
    ColorStateList loadResourcesColorStateListByName(String name) throws Resources.NotFoundException;

    final class Builder {

        private ResourcesInfo mInfo;

        public Builder(ResourcesInfo info) {
            this.mInfo = info;
        }

        /**
         * A null ResourcesInfo fails here at build time rather than later at connect().
         */
        public ResourcesLoader build() {
            if (mInfo == null) {
                throw new IllegalArgumentException("info error");
            }
            return new DelegatedResurcesLoader(mInfo);
        }
    }
}

/*
 * Loads colors, drawables and color state lists by name from the file at a path supplied by
 * ResourcesInfo. It does this by creating a separate AssetManager through reflection and wrapping
 * it in a Resources that copies the caller's display metrics and configuration. The outer class
 * guards connect and disconnect with a synchronized flag, so repeated calls do nothing, while
 * InnerImp does the actual work. Load calls go straight to InnerImp without locking, so a connect
 * must have succeeded before any load.
 */
package cn.pelnovia.talnelor.android.libs.resources.res;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class DelegatedResurcesLoader implements ResourcesLoader {

    private final ResourcesLoader mLoader;
    /**
     * Read and written only inside the synchronized connect and disconnect.
     */
    private boolean isConnect;

    DelegatedResurcesLoader(ResourcesInfo info) {
        mLoader = new InnerImp(info);
        isConnect = false;
    }


    @Override
    public synchronized void connect(Context context) {
        if (!isConnect) {
            mLoader.connect(context);
            // Set only after the inner connect returns, so a connect that throws NotFoundException
            // leaves the flag false and a later call tries again.
            isConnect = true;
        }
    }

    @Override
    public synchronized void disconnect() {
        if (isConnect) {
            // Cleared before the inner disconnect runs, so the loader counts as disconnected even
            // if that call throws.
            isConnect = false;
            mLoader.disconnect();
        }
    }

    @Override
    public int loadResourcesColorByName(String name) throws Resources.NotFoundException{
        // Requires a prior successful connect, because InnerImp's Resources is null before connect
        // and after disconnect.
        return mLoader.loadResourcesColorByName(name);
    }

    @Override
    public Drawable loadResourcesDrawableByName(String name) throws Resources.NotFoundException{
        return mLoader.loadResourcesDrawableByName(name);
    }

    @Override
    public ColorStateList loadResourcesColorStateListByName(String name) throws Resources.NotFoundException{
        return mLoader.loadResourcesColorStateListByName(name);
    }

    static AssetManager createAssetManager(String targetResourcesPath) {
        try {
            // AssetManager's no-argument constructor and addAssetPath are reached by reflection
            // because they are not public API. Any reflection failure is printed and ends in the
            // null return below.
            AssetManager mAssetManager = AssetManager.class.newInstance();
            //构建addAssetPath方法
            Method method = AssetManager.class.getMethod("addAssetPath", String.class);
            //执行addAssetPath方法，传入插件路径
            method.invoke(mAssetManager, targetResourcesPath);
            return mAssetManager;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // A null return signals failure; InnerImp.connect turns it into NotFoundException.
        return null;
    }


    static Resources createResources(Context context, AssetManager mAssetManager) {
        final Resources superRes = context.getResources();
        // Shares the host's display metrics and configuration, so density and locale qualifiers
        // resolve the same way they do for the caller.
        Resources mResources = new Resources(mAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
        mResources.newTheme().setTo(context.getTheme());
        return mResources;
    }

    /**
     * Holds the asset manager and Resources between connect and disconnect; it is used only
     * through the outer class.
     */
    class InnerImp implements ResourcesLoader {
        private AssetManager mAsset;
        private final ResourcesInfo mInfo;
        private Resources mResources;

        InnerImp(ResourcesInfo info) {
            this.mInfo = info;
        }

        @Override
        public void connect(Context context) {
            mAsset = createAssetManager(mInfo.targetResourcesPath());
            if (mAsset == null) {
                throw new Resources.NotFoundException("check packName,plugPath,name");
            }
            mResources = createResources(context, mAsset);
        }

        @Override
        public void disconnect() {
            mResources = null;
            mAsset.close();
            // The outer flag keeps this from running twice; a second call would find mAsset
            // already null.
            mAsset = null;
        }

        @Override
        public int loadResourcesColorByName(String name) {
            // getIdentifier returns 0 when the target package has no resource with this name and
            // type, and that case becomes NotFoundException. The package name must match the
            // package inside the loaded file.
            int strId = mResources.getIdentifier(name, "color", mInfo.targetPackName());
            if (strId == 0) {
                throw new Resources.NotFoundException("check packName,plugPath,name");
            }
            return mResources.getColor(strId);
        }

        @Override
        public Drawable loadResourcesDrawableByName(String name) {
            int strId = mResources.getIdentifier(name, "drawable", mInfo.targetPackName());
            if (strId == 0) {
                throw new Resources.NotFoundException("check packName,plugPath,name");
            }
            return mResources.getDrawable(strId);
        }

        @Override
        public ColorStateList loadResourcesColorStateListByName(String name) {
            // Looks up the "color" type, the same as the plain color lookup, because color state
            // lists are stored as color resources.
            int strId = mResources.getIdentifier(name, "color", mInfo.targetPackName());
            if (strId == 0) {
                throw new Resources.NotFoundException("check packName,plugPath,name");
            }
            return mResources.getColorStateList(strId);
        }
    }
}

/*
 * Loads the list of video filters on a background thread and publishes it through LiveData. On
 * first use it unpacks a raw zip resource into app storage. It then reads one filter per entry in
 * the unpacked "filter" folder and puts an empty filter first. If the count does not match the
 * expected total, it deletes the unpacked folder and loads again. An IOException publishes null
 * instead of a list.
 */
package com.belbefen.modules.aliyun.ui.models;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.modules.aliyun.R;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ChooseFilterViewModel extends AndroidViewModel {
    private MutableLiveData<List<EffectFilter>> mFilters;

    public ChooseFilterViewModel( Application application) {
        super(application);
    }

    /**
     * The first call creates the LiveData and starts loading. Later calls return the same object,
     * so loading runs only once per view model.
     */
    public LiveData<List<EffectFilter>> getFileters(){
        if(null == mFilters){
            mFilters = new MutableLiveData<>();
            doLoadFilters();
        }
        return mFilters;
    }

    /**
     * Runs off the main thread because unzipping and file listing block. Results come back via
     * postValue.
     */
    private void doLoadFilters(){
        new Thread(()->{
            innerDoLoadFilters(getApplication(), mFilters);
        }).start();
    }

    static final String TAG = "Filter";
    /**
     * The number of filters that must be found on disk, not counting the empty filter.
     */
    private static final int _FILTER_COUNT = 28;
    /**
     * Static and synchronized, so loads from several view models run one at a time. This stops two
     * threads from unzipping into the same folder at once.
     */
    private static synchronized void innerDoLoadFilters(
            Application application
            , MutableLiveData<List<EffectFilter>> liveData){
        File rootFile = new File(application.getFilesDir(), "ali");
        File filesFile = new File(rootFile, "filters");
        File filterFile = new File(filesFile, "filter");


        // mkdirs returns false when the folder already exists, so the log line only appears the
        // first time.
        if(filesFile.mkdirs()){
            Log.d(TAG, "create root filePath->" + filesFile);
        }
        try {
            // The "filter" folder's presence is the only check that unpacking is done. A partial
            // earlier unpack that created it is not unzipped again here.
            if(!filterFile.exists()){
                unZip(application, filesFile);
            }
            List<EffectFilter> filters = loadFiltersFromDisk(filterFile);
            // With 28 filters the list holds 29 entries, 1 empty plus 28 from disk. Any other size
            // counts as a bad unpack, so the folder is wiped and the whole load repeats.
            if(filters.size() == getCount()) {
                liveData.postValue(filters);
            }else {
                deleteDir(filesFile);
                innerDoLoadFilters(application, liveData);
            }
        } catch (IOException e) {
            // Observers get null on failure and must handle it apart from a list.
            e.printStackTrace();
            liveData.postValue(null);
        }

    }

    /**
     * Deletes the contents depth-first, because File.delete only removes a directory once it is
     * empty.
     */
    private static void deleteDir(final File filePath){

        final File[] files = filePath.listFiles();

        for(final File f : files){

            if(f.isFile()){
                if(f.delete()){
                    Log.d(TAG, "delete file ->" + f.getAbsolutePath());
                }
            }else{
                deleteDir(f);
            }

        }

        if(filePath.delete()){
            Log.d(TAG, "delete dir ->" + filePath.getAbsolutePath());
        }

    }

    private static List<EffectFilter> loadFiltersFromDisk(File filterFile) {
        File[] files = filterFile.listFiles();

        final List<EffectFilter> filters = new ArrayList<>();
        // An empty filter built with no path sits at index 0 as the "no filter" choice, ahead of
        // the disk entries.
        filters.add(new EffectFilter.Builder().build());
        // Order follows File.listFiles, which does not guarantee any order, so filter positions
        // may differ between devices.
        for(final File file : files){
            filters.add(new EffectFilter(file.getAbsolutePath()));
        }
        return filters;
    }


    private static void unZip(Application application, File filesFile) throws IOException{
        // 用于存放资源压缩包
        InputStream is = application.getResources().openRawResource(R.raw.filters);

        ZipInputStream zis = new ZipInputStream(is);
        try {
            ZipEntry zipEntry;
            while((zipEntry = zis.getNextEntry())!= null){
                String fileName = zipEntry.getName();
                // Entry names are resolved under filesFile, so the archive must hold a "filter"
                // folder for the later read to find anything.
                File file = new File(filesFile, fileName);
                if (zipEntry.isDirectory()) {
                    //创建文件夹 ,zip中的目录
                    if(file.mkdirs()){
                        Log.d(TAG, "create file Path->" + file.getAbsolutePath());
                    }
                    //创建文件，并写入内容
                }else{ //文件
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        //读写
                        int len = 0;
                        // One 2 MB buffer per file entry. read() on a ZipInputStream returns -1 at
                        // the end of the current entry, not of the whole archive.
                        byte[] buffer = new byte[1024*1024*2];  //每次读取2m内容
                        while(-1 != (len = zis.read(buffer))){
                            out.write(buffer, 0, len); //写出文件
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            zis.close();
        }
    }

    private static int getCount(){
        // 1 + 28 = 29, the list size the loader expects.
        return 1 + _FILTER_COUNT; //1 is empty filter
    }

}

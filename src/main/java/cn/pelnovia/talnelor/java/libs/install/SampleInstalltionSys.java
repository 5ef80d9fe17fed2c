/*
 * Restores a string from layered storage: install tries the primary SavePath, then each backup in
 * insertion order, then the Creater, and writes the result back to whichever layers lacked it. The
 * three sources are set through the setters before install. A missing primary or backup list is
 * tolerated, but a missing Creater is not when nothing is stored. SampleSavePath keeps the string
 * in one file in DataOutput UTF format.
 */
package cn.pelnovia.talnelor.java.libs.install;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class SampleInstalltionSys implements InstallationSys {


    private SavePath mSavePath;

    private Creater mCreater;

    private List<SavePath> mBackups;

    @Override
    public String install() {
        String data = loadFromSavePath();

        // State records which source supplied the data: 0 is the primary, 1 the backups, 2 the
        // creator; it decides which layers get rewritten below.
        int state = 0; // 加载完成
        if(data == null){
            // 尝试获得备份并加载
            data = loadFromBackups();
            state = 1; // 加载完成
        }

        // 查找三遍
        if(data == null){
            data = loadFromCreater();
            state = 2; // 加载完成
        }

        // Any state above 0 means the primary had nothing, so the found or created data is written
        // there; state 2 also refreshes every backup, while state 1 leaves the backups as they
        // are.
        if(state > 0){
            saveToSavePath(data);
        }

        if(state > 1){
            saveToBackups(data);
        }

        return data;
    }

    private void saveToBackups(String data) {
        try{
            int sum = mBackups.size();
            for(int i = 0 ; i < sum ; i++){
                mBackups.get(i).save(data);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void saveToSavePath(String data) {
        try{
            mSavePath.save(data);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Not guarded: with no Creater set, the NullPointerException reaches the caller of install.
     */
    private String loadFromCreater() {
        return mCreater.create();
    }

    /**
     * Returns the first non-null load in registration order; with no backups added the list is
     * null, and the caught exception yields null.
     */
    private String loadFromBackups() {
        try{
            int size = mBackups.size();
            for (int i = 0 ; i < size ; i++){
                String data = mBackups.get(i).load();
                if(data != null) return data;
            }

        }catch (NullPointerException e){
        }

        return null;
    }


    protected String loadFromSavePath() {
        try{
            return mSavePath.load();
        }catch (NullPointerException e){
        }
        return null;
    }

    @Override
    public void backup(String data) {
        saveToSavePath(data);
        saveToBackups(data);
    }

    @Override
    public void setCreater(Creater creater) {
        mCreater = creater;
    }

    @Override
    public void setSavePath(SavePath savePath) {
        mSavePath = savePath;
    }

    @Override
    public void addBackupPath(SavePath savePath) {
        // The list is created lazily, so before the first call it stays null, and the load and
        // save helpers catch that.
        if(mBackups == null) mBackups = new ArrayList<>();
        mBackups.add(savePath);
    }

    /**
     * 简要说明：采样存储路径配置
     *
     */
    public static class SampleSavePath implements SavePath {

        private final File targetFile;
        public SampleSavePath(File targetFile) {
            this.targetFile = targetFile;
        }

        public SampleSavePath(String path) {
            this(new File(path));
        }

        @Override
        public void save(String data) {
            File parentFile = targetFile.getParentFile();
            if (parentFile != null) parentFile.mkdirs();

            RandomAccessFile randomAccessFile = null;
            try {

                randomAccessFile = new RandomAccessFile(targetFile,"rw");
                // writeUTF stores a two-byte length followed by modified UTF-8, so load must read
                // the file with readUTF; data longer than 65535 encoded bytes raises an
                // IOException that is only printed.
                randomAccessFile.writeUTF(data);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                 randomAccessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public String load() {
            // A missing file or a directory means nothing was saved, so null lets install fall
            // through to the next source.
            if(!targetFile.exists() || !targetFile.isFile()) return null;

            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(targetFile,"r");
                return randomAccessFile.readUTF();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

}

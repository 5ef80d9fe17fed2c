/*
 * Declares a store-and-restore contract: install yields data from a primary location, from backups
 * or from a creator, and backup writes data out; SavePath and Creater are the pluggable storage
 * and initial-data sources.
 */
package cn.pelnovia.talnelor.java.libs.install;

/**
 * 简要说明：安装系统
 *
 */
public interface InstallationSys {

    interface SavePath {

        /**
         * 保存数据
         * @param data 需要保存的数据
         */
        void save(String data);

        /**
         * 读取数据
         * @return 读取的数据
         */
        String load();

    }


    interface Creater {

        /**
         * 初始化数据
         * @return 数据
         */
        String create();
    }

    String install();

    void backup(String data);




    void setCreater(Creater creater);

    void setSavePath(SavePath savePath);

    void addBackupPath(SavePath savePath);


}

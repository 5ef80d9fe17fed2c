/*
 * Describes one media directory as plain public fields, with identity based on the directory name
 * alone.
 */
package com.belbefen.modules.aliyun.domain;

public class MediaDir {
    /**
     * 目录名称
     */
    public String dirName;

    /**
     * 目录ID
     */
    public int id;

    /**
     * 封面图地址
     */
    public  String thumbnailUrl;

    /**
     * 视频目录路径
     */
    public  String videoDirPath;

    /**
     * 文件数量
     */
    public int fileCount;

    /**
     * 类型编码
     */
    public int type;

    /**
     * 资源ID
     */
    public int resId;

    /**
     * Equality ignores id, paths, counts and type, so two entries with the same dirName match.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof MediaDir){
            MediaDir other = (MediaDir) obj;
            return dirName.equals(other.dirName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only dirName, in line with equals; a null name hashes to 0.
        return dirName == null ? 0 : dirName.hashCode();
    }
}

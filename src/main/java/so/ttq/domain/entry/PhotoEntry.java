/*
 * Photo reference held as a path string, with empty, copy and equality helpers; isLocal tells web
 * URLs apart from other paths.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

public abstract class PhotoEntry{
    public String path = "";

    @Override
    public String toString() {
        return "PhotoEntry{" +
                "path='" + path + '\'' +
                '}';
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(path);
    }

    public void copy(PhotoEntry other){
        this.path = other.path;
    }

    public boolean equalsEntry(PhotoEntry other){
        return this.path.equals(other.path);
    }

    public boolean isLocal(){
        return path.indexOf("http://") == -1 && path.indexOf("https://") == -1;
    }
}

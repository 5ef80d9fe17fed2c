/*
 * Bundles one piece of outgoing chat content and tags it with an EditContentType. The private
 * constructor forces callers through the static factories, and each factory fills only the fields
 * its type uses, leaving the rest null or 0. mPath is reused: it holds a file path for voice,
 * image, video and file content, but the quote string for text and a JSON string for
 * image-and-text.
 */
package so.ttq.v3.activites.edit;

import java.io.File;
import java.util.List;

public class EditContentBean {
    private EditContentBean(){}

    public String mPath;
    public long mDuration;
    public long mSize;
    public String mText;
    public List<String> filePaths;

    public EditContentType mEditContentType;

    public static EditContentBean newInstaceTextContent(String text,String quoteString){
        EditContentBean ecb = newInstance();
        ecb.mText = text;
        ecb.mPath = quoteString;
        ecb.mEditContentType = EditContentType.TEXT;
        return ecb;
    }

    public static EditContentBean newInstance(){
        return new EditContentBean();
    }

    public static EditContentBean newInstaceRecordVoiceContent(String path,long duration) {
        EditContentBean ecb = newInstance();
        ecb.mPath = path;
        ecb.mDuration = duration;
        // Size is read from disk when the bean is built; File.length() gives 0 if the file does
        // not exist.
        ecb.mSize = new File(path).length();
        ecb.mEditContentType = EditContentType.VOICE;
        return ecb;
    }

    public static EditContentBean newInstanceImageContent(String absolutePath) {
        EditContentBean ecb = newInstance();
        ecb.mPath = absolutePath;
        ecb.mSize = new File(absolutePath).length();
        ecb.mEditContentType = EditContentType.IMAGE;
        return ecb;
    }

    public static EditContentBean newInstanceVideoContent(String absolutePath) {
        EditContentBean ecb = newInstance();
        ecb.mPath = absolutePath;
        // Video and file beans leave both mSize and mDuration at 0.
        ecb.mEditContentType = EditContentType.VIDEO;
        return ecb;
    }

    public static EditContentBean newInstanceFileContent(String absolutePath) {
        EditContentBean ecb = newInstance();
        ecb.mPath = absolutePath;
        ecb.mEditContentType = EditContentType.FILE;
        return ecb;
    }

    public static EditContentBean newInstanceImageAndTextContent(List<String> filePaths,String text,String json) {
        EditContentBean ecb = newInstance();
        ecb.mText = text;
        // Here mPath carries the json argument rather than a path, and filePaths holds the images.
        ecb.mPath = json;
        ecb.filePaths = filePaths;
        ecb.mEditContentType = EditContentType.IMAGE_AND_TEXT;
        return ecb;
    }

    public static EditContentBean newInstanceImageAndVoiceContent(List<String> imagePaths,String mPath,long mDuration) {
        EditContentBean ecb = newInstance();
        ecb.mPath = mPath;
        ecb.mDuration = mDuration;
        // The voice file's size is read at build time, and the image list goes into filePaths.
        ecb.mSize = new File(mPath).length();
        ecb.mDuration = mDuration;
        ecb.filePaths = imagePaths;
        ecb.mEditContentType = EditContentType.IMAGE_AND_VOICE;
        return ecb;
    }
}

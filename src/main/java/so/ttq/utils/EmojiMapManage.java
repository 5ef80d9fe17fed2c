/*
 * Loads emoji entries once into a lazily created shared instance and serves them as one list, as
 * pages of 20, or as a map from character to bitmap. The constructor reads the lines
 * FileUtils.getEmojiFile returns for "config", each split on commas into name and character; later
 * calls only read the list it filled.
 */
package so.ttq.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.activites.modle.ChatEmoji;

public class EmojiMapManage {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EmojiMapManage mManage;

    private EmojiMapManage() {
        for (String str : FileUtils.getEmojiFile(AppAgentX.getApplication(), "config")) {
            ChatEmoji emoji = new ChatEmoji();

            // Field 0 becomes the face name and field 1 the character; a line without a comma
            // makes strings[1] throw ArrayIndexOutOfBoundsException.
            String[] strings = str.split(",");
            emoji.setCharacter(strings[1]);
            emoji.setFaceName(strings[0]);

            emojis.add(emoji);
        }
    }

    /**
     * 单例模式
     */
    public static EmojiMapManage getInstance() {
        if (null == mManage) {
            synchronized (EmojiMapManage.class) {
                if (null == mManage) {
                    mManage = new EmojiMapManage();
                }
            }
        }
        return mManage;
    }

    private static int pageSize = 20;

    private List<ChatEmoji> emojis = new ArrayList<>();

    /**
     * 获取整体分页数据
     */
    public List<List<ChatEmoji>> getPageData() {
        List<List<ChatEmoji>> lists = new ArrayList<List<ChatEmoji>>();
        // The page count is rounded up, so 45 emojis give 3 pages and 40 give 2 pages.
        int pageCount = (int) Math.ceil(emojis.size()
                / (double) pageSize);

        for (int i = 0; i < pageCount; i++) {
            lists.add(getData(i));
        }
        return lists;
    }

    /**
     * Keyed by character, so when two entries share a character the later entry's bitmap wins.
     */
    public HashMap<String, Bitmap> getPageDatamap() {
        HashMap<String, Bitmap> lists = new HashMap<>();
        for (int i = 0; i < emojis.size(); i++) {
            lists.put(emojis.get(i).getCharacter(), emojis.get(i).getBitmap());
        }
        return lists;
    }


    /**
     * 获取单个分页内的数据
     */
    private List<ChatEmoji> getData(int page) {
        // Page 2 covers indexes 40 to 59, clamped to the list size; the subList view is copied, so
        // callers get a separate list.
        int startIndex = page * pageSize;
        int endIndex = startIndex + pageSize;
        if (endIndex > emojis.size()) {
            endIndex = emojis.size();
        }

        List<ChatEmoji> list = new ArrayList<>();

        list.addAll(emojis.subList(startIndex, endIndex));

        return list;
    }

    /**
     * Returns the live list, so changes made by callers affect every later page and map.
     */
    public List<ChatEmoji> getEmojis() {
        return emojis;
    }
}

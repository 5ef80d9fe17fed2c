/*
 * Produces an install mark. It first loads one through the MarkSaver and, only when nothing is
 * stored, creates one with the MarkBuilder and saves it. The result is cached on the instance, so
 * later get calls skip the saver.
 */
package cn.talnelor.android.toolbox.helper.install;

/**
 * 安装标识帮助类
 *
 */
public class InstallMarkHelper {
    private final MarkBuilder builder;
    private final MarkSaver saver;
    private String cacheMark = null;

    public InstallMarkHelper(MarkBuilder builder, MarkSaver saver) {
        this.builder = builder;
        this.saver = saver;
    }

    public final String get() {
        if (cacheMark == null) {
            cacheMark = saver.load();
            // A null load, for example from a missing or unreadable store, falls through to reset,
            // which builds a new mark and persists it.
            if (cacheMark == null) cacheMark = reset();
        }
        return cacheMark;
    }

    public final String reset() {
        // reset replaces both the cache and the stored mark, even when a mark already exists.
        cacheMark = builder.create();
        saver.save(cacheMark);
        return cacheMark;
    }

    /**
     * 构建器，将构建并返回标识字符串
     */
    public interface MarkBuilder {
        String create();
    }

    /**
     * 保存器
     */
    public interface MarkSaver {
        String load();

        void save(String mark);
    }
}

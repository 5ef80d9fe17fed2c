/*
 * Deletes a file or a directory tree depth-first, or, when dry is true, only prints the paths that
 * would be deleted.
 */
package cn.talnelor.java.toolbox.kits;

import java.io.File;

/**
 * file
 */
public class FileKit {
    public static void deleteFile(boolean dry, File dir) {

        if (dir == null) {
            if (dry)
                System.out.println("the dir is null->");
            return;
        }
        // Children go first because File.delete fails on a directory that is not empty. A null
        // from listFiles skips the children, and the directory delete is still tried.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null)
            for (File file : files) {
                deleteFile(dry, file);
            }
        }
        // Dry mode prints the path and deletes nothing. A failed delete is printed and does not
        // stop the recursion.
        if (dry) {
            System.out.println(dir.getAbsolutePath() + "->del");
        } else if (dir.delete()) {
            System.out.println("成功 delete dir ->" + dir.getAbsolutePath());
        } else {
            System.out.println("失败 delete dir ->" + dir.getAbsolutePath());
        }

    }
}

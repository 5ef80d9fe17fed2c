/*
 * Zips a file or directory tree into one archive, and extracts an archive into a directory.
 * Compression walks the tree recursively and writes one entry per regular file, with entry names
 * built from the directory names. Extraction resolves each entry name against the target directory
 * and rejects any name that resolves outside it before writing. Parent directories are created as
 * needed on both sides. The compress and decompress methods throw, and the safe variants only
 * print IOExceptions.
 */
package cn.talnelor.java.toolbox.kits;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip 解压 和 压缩
 */
public class ZipKit {

    /**
     * Public and mutable, and read on every copy, so a change affects all later compress and
     * decompress calls.
     */
    public static int default_max_size = 1024 * 1024;

    
    /**
     * A null dest or a dest that is a directory gives RuntimeException. A level of -1 is the
     * Deflater default compression. A single file src becomes one root entry, while a directory
     * src puts its own name in front of every entry.
     */
    public static void compress(File src, File dest, int level, String comment) throws IOException {
        if (dest == null || dest.isDirectory()) {
            throw new RuntimeException("compressPath check!!!");
        }

        final File parentFile = dest.getParentFile();
        if (parentFile != null) {
            // mkdirs returns true only when it created something, so only new directories are
            // printed.
            if (parentFile.mkdirs()) {
                System.out.println(parentFile.getAbsolutePath());
            }
        }

        // If opening dest fails, the IOException leaves before the try, since there is no stream
        // to close yet.
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(dest));
        try {
            out.setComment(comment);
            out.setLevel(level);

            // A null prefix puts the top-level file or directory at the archive root.
            internalCompress(null, src, out);
        } finally {
            IoKit.safeClose(out);
        }
    }

    public static void compress(File src, File dest) throws IOException {
        compress(src, dest, -1, null);
    }

    public static void safeCompress(File src, File dest, int level, String comment) {
        try {
            compress(src, dest, level, comment);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void safeCompress(File src, File dest) {
        safeCompress(src, dest, -1, null);
    }

    /**
     * Entry names are relative paths built from directory names plus '/'. Directory a
     * holding b.txt gives "a/b.txt". Empty directories produce no
     * entry.
     */
    private static void internalCompress(String prefix, File file, ZipOutputStream out) throws IOException {
        // Paths that are neither regular files nor directories are skipped.
        if (file.isFile()) {
            final ZipEntry zipEntry;
            if (CheckKit.stringIsEmpty(prefix)) {
                zipEntry = new ZipEntry(file.getName());
            } else {
                zipEntry = new ZipEntry(prefix + file.getName());
            }
            out.putNextEntry(zipEntry);

            FileInputStream inputStream = new FileInputStream(file);
            // A read error in this copy is printed, not thrown, and the entry is then closed with
            // the bytes written so far.
            IoKit.safeInputToOutput(inputStream, out, default_max_size);
            IoKit.safeClose(inputStream);
            out.closeEntry();
        } else if (file.isDirectory()) {
            prefix = (CheckKit.stringIsEmpty(prefix) ? file.getName() : prefix + file.getName()) + '/';
            final File[] files = file.listFiles();
            // A null listing gives IOException here, which stops the whole compression.
            if (files == null) {
                throw new IOException("cannot list dir ->" + file.getAbsolutePath());
            }
            for (File f : files) {
                internalCompress(prefix, f, out);
            }
        }
    }


    /**
     * A dest that is an existing file gives RuntimeException. Otherwise dest is created if
     * missing, and entries are written in archive order.
     */
    public static void decompress(File src, File dest) throws IOException {
        if (dest.isFile()) {
            throw new RuntimeException("the path is file.->" + dest.getAbsolutePath());
        }

        if (dest.mkdirs()) {
            System.out.println("create path dir ->" + dest.getAbsolutePath());
        }
        final ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(src));
        try {
            ZipEntry zipEntry;
            while (null != (zipEntry = zipInputStream.getNextEntry())) {
                // Directory entries only create the directory, after the same containment check as
                // files.
                if (zipEntry.isDirectory()) {
                    File destDir = new File(dest, zipEntry.getName());
                    checkInside(dest, destDir);
                    if (destDir.mkdirs()) {
                        System.out.println("create dir ->" + destDir.getAbsolutePath());
                    }
                } else {
                    final File destFile = new File(dest, zipEntry.getName());
                    checkInside(dest, destFile);
                    final File destFileParent = destFile.getParentFile();

                    // Needed because an archive may list a file before, or without, an entry for
                    // its directory.
                    if (destFileParent.mkdirs()) {
                        System.out.println("create dir ->" + destFileParent.getAbsolutePath());
                    }

                    final FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                    // ZipInputStream reports -1 at the end of the current entry, so the copy stops
                    // there. The copy helper does not close its input, so the archive stream stays
                    // open for the next entry.
                    IoKit.safeInputToOutput(zipInputStream, fileOutputStream, default_max_size);
                    IoKit.safeClose(fileOutputStream);
                }

                // Moves past any unread rest of the entry before getNextEntry is called again.
                zipInputStream.closeEntry();
            }
        } finally {
            zipInputStream.close();
        }
    }

    // rejects entries whose names (e.g. "../") would resolve outside the target dir
    private static void checkInside(File dest, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison. The separator is
        // appended so that a sibling such as /out2/x does not pass as inside /out.
        final String destPath = dest.getCanonicalPath();
        final String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
            throw new IOException("the entry is outside of the path.->" + target.getPath());
        }
    }

    /**
     * Failures from decompress are only printed, and the RuntimeException for a dest that is a
     * file is not caught.
     */
    public static void safeDecompress(File src, File dest) {
        try {
            decompress(src, dest);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

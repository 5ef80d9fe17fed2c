/*
 * Keeps a random identifier as text in one file at the given path. reset writes a new 32-digit hex
 * string, load reads the file's first line back, and clear deletes the file through FileManager.
 */
package cn.pelnovia.talnelor.t.tools.other;

import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

class DefualtOnlyMarkManager extends BaseOnlyMarkManager {
  @Override
  @SuppressWarnings("ResultOfMethodCallIgnored")
  protected void save(Object onlyMark) throws IOException {
    File file = new File(path);
    // Missing parent directories are created first, so opening the file for writing does not fail
    // on a fresh path.
    if (!file.getParentFile().exists())
      file.getParentFile().mkdirs();
    RandomAccessFile raf = new RandomAccessFile(file, "rw");
    try {
      raf.writeBytes(onlyMark.toString());
    } finally {
      IOUtil.quietClose(raf);
    }
  }
  
  public DefualtOnlyMarkManager(String path) {
    super(path);
  }
  
  @Override
  protected Object create() {
    // Drops the four hyphens of the standard UUID form, so 36 characters become 32 hex digits.
    return UUID.randomUUID().toString().replace("-","");
  }
  
  @Override
  public Object load() {
    File file = new File(path);
    if (file.exists()) {
      RandomAccessFile raf = null;
      Object uuid = null;
      try {
        raf = new RandomAccessFile(file, "r");
        // readLine gives the first line, or null when the file is empty.
        uuid = raf.readLine();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        IOUtil.quietClose(raf);
      }
      // Any read error is printed and leaves uuid null, so the caller sees the same result as when
      // no identifier exists.
      return uuid;
    }
    // With no file at the path, load reports no identifier by returning null.
    return null;
  }
  
  @Override
  public void clear() {
    FileManager.deleteFile(new File(path));
  }
  
  public static OnlyMarkManagerFactory.OnlyMarkManager newInstance(String path) {
    return new DefualtOnlyMarkManager(path);
  }
}

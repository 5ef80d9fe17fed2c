/*
 * Copies one file to several targets, deletes or lists directory trees recursively and counts
 * their entries, and reports progress through callback interfaces. The source is opened once and
 * rewound with mark/reset before each target, so each output gets the whole file. Tree walks visit
 * a directory's children before the directory itself. The FileFilter decides which children are
 * listed and whether the node itself is counted, added or deleted.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileKit{
	
	
	public static boolean copy(final File sourceFile, final List<File> outFiles, final int bufferSize, final OnCopyFileCallback oc) {
		BufferedInputStream buffi = null;
		if(outFiles==null||outFiles.size()==0)return false;
		final int count = outFiles.size();
		
		try {
			buffi = new BufferedInputStream(new FileInputStream(sourceFile));
			// A read limit of the whole remaining length lets reset rewind to the start after a
			// full copy.
			buffi.mark(buffi.available()+1);
			int errorCopy = 0;
			int successCopy = 0;
			for (int i = 0; i < count; i++) {
				final File outFile = outFiles.get(i);
				// mkdirs returns true only when it created directories, so the message appears
				// only for new parent paths.
				if(outFile.getParentFile()!=null&&outFile.getParentFile().mkdirs()){
					System.out.println("create parent path="+outFile.getParentFile());
				}
				FileOutputStream fileOut = null;
				try {
					fileOut = new FileOutputStream(outFile);
					Io.inputToOutput(buffi, fileOut, bufferSize);
					successCopy++;
				} catch (IOException e) {
					e.printStackTrace();
					errorCopy++;
				} finally {
					// If the FileOutputStream constructor failed, fileOut is still null, and
					// quietClose swallows the resulting exception.
					Io.quietClose(fileOut);
				}
				// A failed target only raises errorCopy and the loop goes on; true is returned
				// even when every target failed.
				if(oc!=null)oc.onCopying(count,i, successCopy, errorCopy);
				buffi.reset();
			}
			if(oc!=null){
				oc.onCopyed(count, successCopy, errorCopy);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			Io.quietClose(buffi);
		}
		return false;
	}
	
	public static boolean copy(final File sourceFile, final File outFile ,final int bufferSize , final OnCopyFileCallback oc){
		final List<File> list = new ArrayList<File>();
		list.add(outFile);
		return copy(sourceFile, new ArrayList<File>(list), bufferSize, oc);
	}
	
	public static void delete(final boolean ignored,final File file,final FileFilter filter , final OnDeleteFileCallback ondf){
		if(null==file||!file.exists())return;
		if(!file.isFile()){
			File[] files = file.listFiles(filter);
			if(files != null)
				for (int i = 0; i < files.length; i++) {
					delete(ignored,files[i], filter,ondf);
				}
		}
		// When ignored is true the tree is only printed, children first, and nothing is deleted.
		if(ignored){
			System.out.println("delete file->"+file);
		}else {
			if(filter!=null?filter.accept(file):true){
				if(file.delete()&&ondf!=null){
					ondf.onDeleted(file);
				}
			}
		}
	}
	
	public static int statisticsDirFileCount(File file,FileFilter fileFilter){
		if(file==null||!file.exists())return 0;
		int totle = 0;
		if(!file.isFile()){
			File[] files = file.listFiles(fileFilter);
			if(files != null)
				for (int i = 0; i < files.length; i++) {
					totle +=statisticsDirFileCount(files[i],fileFilter);
				}
		}
		if(fileFilter!=null?fileFilter.accept(file):true)totle++;
		return totle;
	}
	
	public static void statisticsDirFiles(File file,List<File> files,FileFilter fileFilter){
		if(files==null||file==null||!file.exists())return;
		if(!file.isFile()){
			File[] _files = file.listFiles(fileFilter);
			if(_files != null)
				for (int i = 0; i < _files.length; i++) {
					statisticsDirFiles(_files[i],files,fileFilter);
				}
		}
		if(fileFilter!=null?fileFilter.accept(file):true)files.add(file);
	}
	
	public interface OnDeleteFileCallback{
		public void onDeleted(File deleted);
	}
	
	public interface OnCopyFileCallback{
		public void onCopying(int fileCount,int position, int successCopy, int errorCopy);
		public void onCopyed(int fileCount,int successCount, int errorCopy);
	}
	
}

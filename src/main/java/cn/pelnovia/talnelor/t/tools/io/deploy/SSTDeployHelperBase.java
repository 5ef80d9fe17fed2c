/*
 * Keeps every value as a string in one Hashtable, which also serves as the lock for each read and
 * write. The put methods only change memory, and save rewrites the whole file through the
 * subclass's stream writer. load fills the cache through the subclass's stream reader, but the
 * constructor never calls it, so a subclass must. load merges into the cache without clearing it
 * first.
 */
package cn.pelnovia.talnelor.t.tools.io.deploy;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 存储辅助器基础实现。
 */
abstract class SSTDeployHelperBase implements SSTDeployHelper {
	/** 数据缓存 */
	private final Hashtable<String, Object> cache = new Hashtable<String, Object>();

	private final File file;

	/**
	 * A missing file is accepted, and only an existing directory is rejected.
	 */
	protected SSTDeployHelperBase(File _File) {
		file = _File;
		if (file.exists() && file.isDirectory()) {
			throw new IllegalArgumentException("file isexis,put not file");
		}
	}

	/**加载本地持久化数据到缓存。*/
	protected void load() {
		// The loader's put calls take this same lock again, which works because Java monitors are
		// reentrant. A missing file raises FileNotFoundException, which is printed, and the cache
		// is left as it was.
		synchronized (cache) {
			FileInputStream mFileInputStream = null;
			try {
				mFileInputStream = new FileInputStream(file);
				load(mFileInputStream, cache);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtil.quietClose(mFileInputStream);
			}
		}
	}

	@Override
	public final void put(String _Key, int _Vaule) {
		synchronized (cache) {
			// Numbers are stored as decimal strings, so a value can be read back as another type
			// if it parses. For example, put(k, 42) followed by get(k, 0L) returns 42L, while a
			// stored "abc" read as an int throws NumberFormatException.
			cache.put(_Key, Integer.toString(_Vaule));
		}
	}

	@Override
	public final void put(String _Key, long _Vaule) {
		synchronized (cache) {
			cache.put(_Key, Long.toString(_Vaule));
		}
	}

	@Override
	public final void put(String _Key, float _Vaule) {
		synchronized (cache) {
			cache.put(_Key, Float.toString(_Vaule));
		}
	}

	@Override
	public final void put(String _Key, double _Vaule) {
		synchronized (cache) {
			cache.put(_Key, Double.toString(_Vaule));
		}
	}

	@Override
	public final void put(String _Key, String _Vaule) {
		synchronized (cache) {
			if (_Vaule == null) {
				// Null becomes "" because a Hashtable rejects null values. A null key still throws
				// NullPointerException.
				_Vaule = "";
			}
			cache.put(_Key, _Vaule);
		}
	}

	@Override
	public final int get(String _Key, int _DefualtVaule) {
		Object mResult = null;
		synchronized (cache) {
			mResult = cache.get(_Key);
		}
		// Parsing runs outside the lock on the value that was already fetched, and the default is
		// returned only when the key is absent.
		return mResult != null ? Integer
				.parseInt(mResult.toString()) : _DefualtVaule;
	}

	@Override
	public final long get(String _Key, long _DefualtVaule) {
		Object mResult = null;
		synchronized (cache) {
			mResult = cache.get(_Key);
		}
		return mResult != null ? Long.parseLong(mResult.toString())
				: _DefualtVaule;
	}

	@Override
	public final float get(String _Key, float _DefualtVaule) {
		Object mResult = null;
		synchronized (cache) {
			mResult = cache.get(_Key);
		}
		return mResult != null ? Float.parseFloat(mResult.toString())
				: _DefualtVaule;
	}

	@Override
	public final double get(String _Key, double _DefualtVaule) {
		Object mResult = null;
		synchronized (cache) {
			mResult = cache.get(_Key);
		}
		return mResult != null ? Double.parseDouble(mResult.toString())
				: _DefualtVaule;
	}

	@Override
	public final String  get(String _Key, String _DefualtVaule) {
		Object mResult = null;
		synchronized (cache) {
			mResult = cache.get(_Key);
		}
		return mResult != null ? mResult.toString() : _DefualtVaule;
	}

	@Override
	public final void clear() {
		// Hashtable methods lock the table itself, the same monitor the other methods use. The
		// following save then writes a file holding no entries.
		cache.clear();
		save();
	}

	@Override
	public void save() {
		synchronized (cache) {
			FileOutputStream mFileOutputStream = null;
			try {
				// Opening a FileOutputStream truncates the file, so every save writes out the
				// whole cache. Iteration stays under the lock because Hashtable iterators fail
				// fast on concurrent change.
				mFileOutputStream = new FileOutputStream(file);
				save(mFileOutputStream, cache.entrySet().iterator());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				IOUtil.quietClose(mFileOutputStream);
			}
		}
	}

	/**
	 * 加载_InputStream数据并赋值到_PutValues。
	 * @param _InputStream 输入流对象。
	 * @param _PutValues 数据缓存。
	 * @throws IOException
	 */
	protected abstract void load(InputStream _InputStream,
			Hashtable<String, Object> _PutValues) throws IOException;

	/**
	 * 保存_Entrys数据内容。
	 * @param _OutputStream 输出流对象。
	 * @param _Entrys 数据内容。
	 */
	protected abstract void save(OutputStream _OutputStream,
			Iterator<Map.Entry<String, Object>> _Entrys);

	@Override
	public String toString() {
		return "SSTBaseDeployHelper [cache=" + cache + "]";
	}

}

/*
 * Adds an optional encryptioner and an in-memory comment to the base store. It then routes the
 * base's two-argument load and save through abstract three-argument versions that receive the
 * current encryptioner. The constructor stores the encryptioner before calling load, so the file
 * is decoded right away. Because that load runs before a subclass's own constructor body and
 * instance field initialisers, a subclass's load may rely only on static state.
 */
package cn.pelnovia.talnelor.t.tools.io.deploy;

import cn.pelnovia.talnelor.t.tools.other.encrytion.SSTEncryptionable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 可加解密文档基类，通过继承此类快速的实现加密部署文档的读取和写入。
 *
 */
public abstract class SSTMultifunctionDeployHelperBase extends
		SSTDeployHelperBase {
	/**
	 * When this is null, values are read and written as plain text. Swapping it after loading
	 * changes only later saves, because cached values are already decoded.
	 */
	private SSTEncryptionable.Encryptioner mEncryptioner;
	/**
	 * Starts empty, and a load that finds a comment header overwrites it.
	 */
	private String comment = "";

	/**
	 * 构造一个多功能的数据存储辅助器对象。
	 * 
	 * @param _File
	 *            存储文档对应的文件对象。
	 * @param _Encryptioner 加解密接口
	 */
	protected SSTMultifunctionDeployHelperBase(File _File, SSTEncryptionable.Encryptioner _Encryptioner) {
		super(_File);
		mEncryptioner = _Encryptioner;
		load();
	}

	@Override
	public final void bindEncryptioner(SSTEncryptionable.Encryptioner _Encryptioner) {
		mEncryptioner = _Encryptioner;
	}

	@Override
	public final void unBindEncryptioner(SSTEncryptionable.Encryptioner _Encryptioner) {
		// Clears whichever encryptioner is bound, whatever argument is passed.
		mEncryptioner = null;
	}

	@Override
	public final String readComment() {
		return comment;
	}

	@Override
	public final void writeComment(String _Comment) {
		// Held only in memory until the next save writes it as a header line.
		comment = _Comment;
	}

	@Override
	protected final void save(OutputStream _OutputStream, Iterator<Map.Entry<String, Object>> _Entrys) {
		save(_OutputStream, _Entrys, mEncryptioner);
	}

	@Override
	protected final void load(InputStream _InputStream, Hashtable<String, Object> _PutValues) throws IOException {
		load(_InputStream, _PutValues, mEncryptioner);
	}

	/**
	 * 加载_InputStream数据，再用加密器_Encryptioner解密赋值到_PutValues。
	 * @param _InputStream 输入流对象。
	 * @param _PutValues 数据缓存。
	 * @param _Encryptioner 加解密器对象。
	 * @throws IOException
	 */
	protected abstract void load(InputStream _InputStream, Hashtable<String, Object> _PutValues, SSTEncryptionable.Encryptioner _Encryptioner)
			throws IOException;

	/**
	 * 加密保存_Entrys数据内容。
	 * @param _OutputStream 输出流对象。
	 * @param _Entrys 数据内容。
	 * @param _Encryptioner 加解密器对象。
	 */
	protected abstract void save(OutputStream _OutputStream,
			Iterator<Map.Entry<String, Object>> _Entrys, SSTEncryptionable.Encryptioner _Encryptioner);

}

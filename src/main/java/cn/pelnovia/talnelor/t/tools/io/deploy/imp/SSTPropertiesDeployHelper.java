/*
 * Writes the cache as a text file with a "#Comment" header line, a "#Date" header line, and then
 * one "key->value" line per entry, each value encoded when an encryptioner is bound. Loading
 * reverses this. Header lines are skipped except for the comment, and each two-part line is
 * decoded and put back into the cache.
 */
package cn.pelnovia.talnelor.t.tools.io.deploy.imp;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.io.deploy.SSTMultifunctionDeployHelperBase;
import cn.pelnovia.talnelor.t.tools.other.encrytion.SSTEncryptionable;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * properties 持久化存储文档辅助器。
 */
public final class SSTPropertiesDeployHelper extends
		SSTMultifunctionDeployHelperBase {

	/** 写入和读取内容的分隔符 号 */
	private static final String SPLIT = "->";
	/** 写入和读取注解的标签 */
	public static final String DOC_TAG = "#";

	protected SSTPropertiesDeployHelper(File _File,
			SSTEncryptionable.Encryptioner _Encryptioner) {
		super(_File, _Encryptioner);
	}
	
	/**
	 * Builds the path as _File/name+_Temp, so ("data", "cfg", ".txt") gives data/cfg.txt. Missing
	 * parent directories are created before the helper loads the file.
	 */
	public static SSTDeployHelper newInstance(String _File,String name,String _Temp,SSTEncryptionable.Encryptioner _Encryptioner){
		if(name == null) throw new IllegalArgumentException("fileName is error");
		File mFile = new File(_File,name+_Temp);
		if(!mFile.exists()){
			mFile.getParentFile().mkdirs();
		}
		return new SSTPropertiesDeployHelper(mFile, _Encryptioner);
	}
	/** 完成输出数据的写入。*/
	@Override
	protected void save(OutputStream _OutputStream, Iterator<Map.Entry<String, Object>> _Entrys,SSTEncryptionable.Encryptioner _Encryptioner) {
		// Uses the default charset. Closing this writer also closes _OutputStream, which the base
		// save then closes a second time without effect.
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(_OutputStream));
		writeDoc(out);
		while (_Entrys.hasNext()) {
			Map.Entry<String, Object> mEntry = _Entrys.next();
			String mKey = mEntry.getKey();
			Object mValue = mEntry.getValue();
			// Every put stores a String, so in practice every entry is written.
			if (mValue instanceof String) {
				writeValue(out, mKey, (String) mValue, _Encryptioner);
			}
		}
		IOUtil.quietClose(out);
	}
	
	private void writeValue(BufferedWriter _BW,String _Key,String _Value,SSTEncryptionable.Encryptioner _Encryptioner){
		String mValue = _Encryptioner != null ? _Encryptioner.encode(_Value) : _Value;
		try {
			// A key or encoded value containing "->", or an empty value, will not read back. For
			// example, "k->" splits into just ["k"] and is skipped on load.
			_BW.write(_Key+SPLIT+mValue);
			_BW.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void writeDoc(BufferedWriter _BW){
		try {
			_BW.write(DOC_TAG+"Comment "+readComment());
			_BW.newLine();
			// The date is written for readers only, and load ignores it.
			_BW.write(DOC_TAG+"Date "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
			_BW.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void load(InputStream _InputStream, Hashtable<String, Object> _PutValues, SSTEncryptionable.Encryptioner _Encryptioner) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(_InputStream));
		String temp = null;
		while((temp = reader.readLine()) != null){
			// A line starting with "#" counts as a header, so an entry whose key starts with "#" is
			// not reloaded.
			if(temp.startsWith(DOC_TAG)){
				if(temp.contains("Comment")){
					// For example, "#Comment hello" restores the comment "hello".
					writeComment(temp.replace(DOC_TAG+"Comment ", ""));
				}
				continue;
			}
			String[] items = temp.split(SPLIT);
			if(items.length == 2){
				String key = items[0];
				String value = items[1];
				if(_Encryptioner != null){
					// Decoding happens before put, so the cache always holds plain values.
					value = _Encryptioner.decode(value);
				}
				put(key, value);
			}
		}
		// Closing the reader also closes the underlying file stream.
		IOUtil.quietClose(reader);
	}
}

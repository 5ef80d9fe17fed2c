/*
 * Contract for a string-keyed store of numbers and text. Typed put and get calls take a default,
 * clear empties the store, and save persists it. The comment and encryptioner methods come from
 * the two extended interfaces.
 */
package cn.pelnovia.talnelor.t.tools.io;

import cn.pelnovia.talnelor.t.tools.other.comment.SSTCommentable;
import cn.pelnovia.talnelor.t.tools.other.encrytion.SSTEncryptionable;

/**
 * 数据存储接口。
 *
 */
public interface SSTDeployHelper extends SSTCommentable,SSTEncryptionable {

	/**平时只是修改普通的map集合，而不会去既改里面的值存的值不去持久化。*/
	void save();
	
	void put(String _Key, int _Vaule);

	void put(String _Key, long _Vaule);
	
	void put(String _Key, float _Vaule);
	
	void put(String _Key, double _Vaule);
	
	void put(String _Key, String _Vaule);

	int get(String _Key, int _DefualtVaule);
	
	long get(String _Key, long _DefualtVaule);
	
	float get(String _Key, float _DefualtVaule);
	
	double get(String _Key, double _DefualtVaule);
	
	String get(String _Key, String _DefualtVaule);
	
	void clear();	
}

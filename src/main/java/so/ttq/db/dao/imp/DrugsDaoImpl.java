/*
 * Maintains the oral drug type table drug_types in the database opened by DrugsBuilder. Rows map
 * to OralDrugTypeBean objects through the columns _drug_id, _title, _order_by, _pid and _value.
 * getInstance hands out a shared instance; close drops that instance and closes the database, so
 * the next getInstance call opens a new one. updateDrugType merges a whole list in one
 * transaction: it updates each entry by _drug_id and inserts the entry when no row was updated.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import java.util.ArrayList;
import java.util.List;

import so.ttq.db.build.DrugsBuilder;
import so.ttq.db.dao.DrugDao;
import so.ttq.domain.bean.other.OralDrugTypeBean;

public class DrugsDaoImpl extends BaseDao implements DrugDao {
	/**
	 * Shared instance, created lazily by getInstance and reset to null by close.
	 */
	static DrugsDaoImpl instance;
    Context mContext;
	
	public DrugsDaoImpl(Context context) {
		super(new DrugsBuilder().getSQliteDatebase(), "drug_types");
        mContext = context;
	}
	
	public static DrugsDaoImpl getInstance(Context context){
		if(instance==null){
			instance = new DrugsDaoImpl(context);
		}
		return instance;
	}

	public void close(){
		if(instance!=null){
			instance = null;
		}
		if (db != null) {
			db.close();
		}
	}

	@Override
	public List<OralDrugTypeBean> getAllDrugTypes() {
		// A distinct query over all columns, so identical rows appear only once; an empty table
		// gives an empty list, never null.
		Cursor cur = db.query(true, "drug_types", null, null,
				null, null, null, null, null);
		List<OralDrugTypeBean> list = new ArrayList<OralDrugTypeBean>();
		while (cur.moveToNext()) {
			OralDrugTypeBean type = new OralDrugTypeBean();
			type.id = cur.getInt(cur.getColumnIndex("_drug_id"));
			type.order_by = cur.getInt(cur.getColumnIndex("_order_by"));
			type.pid = cur.getInt(cur.getColumnIndex("_pid"));
			type.value = cur.getFloat(cur.getColumnIndex("_value"));
			type.title = cur.getString(cur.getColumnIndex("_title"));
			list.add(type);
		}
		cur.close();
		return list;
	}

	@Override
	public OralDrugTypeBean getDrugType(String id) {
		Cursor cur = db.query("drug_types",
				null, "_drug_id" + " = ?",
				new String[] { "" + id }, null, null, null);
		// Stays null when no row matches; when several rows match, only the first one is mapped.
		OralDrugTypeBean type = null;
		if (cur.moveToNext()) {
			type = new OralDrugTypeBean();
			type.id = cur.getInt(cur.getColumnIndex("_drug_id"));
			type.title = cur.getString(cur.getColumnIndex("_title"));
			type.order_by = cur.getInt(cur.getColumnIndex("_order_by"));
			type.pid = cur.getInt(cur.getColumnIndex("_pid"));
			type.value = cur.getFloat(cur.getColumnIndex("_value"));
		}
		cur.close();
		return type;
	}
	
	@Override
	public void addDrugType(OralDrugTypeBean datas) {
		ContentValues values = new ContentValues();
		values.put("_drug_id", datas.id);
		values.put("_title", datas.title);
		values.put("_order_by", datas.order_by);
		values.put("_pid", datas.pid);
		values.put("_value", datas.value);
		db.insert("drug_types", null,
				values);
	}

	/**
	 * 更新药物分类
	 */
	@Override
	public void updateDrugType(List<OralDrugTypeBean> datas) {
		db.beginTransaction();
		for (OralDrugTypeBean tc : datas) {
			// An update count of 0 means no row has this _drug_id, so the entry is inserted. For
			// example, ids 5 (already stored) and 7 (new) give one update and one insert,
			// committed together.
			if (updateDurgType(tc) == 0) {
				addDrugType(tc);
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 更新单个药物分类，返回受影响的行数
	 */
	public int updateDurgType(OralDrugTypeBean data){
		ContentValues values = new ContentValues();//Android中用来封装数据库的值
		values.put("_drug_id", data.id);
		values.put("_order_by", data.order_by);
		values.put("_pid", data.pid);
		values.put("_value", data.value);
		values.put("_title", data.title);
		int count = db.update("drug_types", values, "_drug_id" + " = ?",new String[] { "" + data.id });
		return count;
	}
	

}

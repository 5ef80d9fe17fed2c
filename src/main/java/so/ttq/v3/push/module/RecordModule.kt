/*
 * Routes a v3 push message to a handler chosen by its module code, returning false for codes it
 * does not handle. Code 3002 reads the "opType" integer from the module JSON and passes it to
 * BgLoadService. Codes 3005 and 3006 only post a MessageEvent on the default EventBus. Codes 3007
 * to 3011 store the push as a NotifyEntity keyed by request id on an IO thread, skipping request
 * ids already stored. They post a MessageEvent on the main thread only when a new row was
 * inserted. These handlers return true as soon as the work is scheduled, before the database step
 * runs.
 */
package so.ttq.v3.push.module

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import so.ttq.framework.fragment.BgLoadService
import so.ttq.v3.push.PushInfo
import so.ttq.v4.event.MessageEvent
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.NotifyEntity

/**
 * 处理v3的推送内容
 */
class RecordModule : PushModule {
    /**
     * Every listed code returns true except 3002 when its JSON cannot be read; any other code
     * falls through to false.
     */
    override fun dispose(context: Context?, entity: PushInfo): Boolean = when (entity.moduleCode()) {
        3002 -> dispose3002(context, entity)
        3005 -> dispose3005()
        3006 -> dispose3006()
        3007 -> dispose3007(entity)
        3008 -> dispose3008(entity)
        3009 -> dispose3009(entity)
        3010 -> dispose3010(entity)
        3011 -> dispose3011(entity)

        else -> false
    }

    private fun dispose3002(context: Context?, entity: PushInfo): Boolean = try {
        // A missing or non-integer "opType", or module JSON that cannot be parsed, throws
        // JSONException, which the catch below turns into false.
        val status = JSONObject(entity.moduleJson()).getInt("opType");
        BgLoadService.loadDataFromType(status);
        true
    } catch (e: JSONException) {
        e.printStackTrace();
        false
    }

    private fun dispose3005(): Boolean {
        // The posted event code is 3004, not the incoming 3005.
        EventBus.getDefault().post(MessageEvent<Any>(3004))
        return true
    }

    private fun dispose3006(): Boolean {
        EventBus.getDefault().post(MessageEvent<Any>(3006))
        return true
    }

    private fun dispose3007(entity: PushInfo): Boolean {
        // The subscriber fires only when onNext(0) is emitted, which happens only after a fresh
        // insert, so a push whose request id is already stored posts no event.
        Observable.create<Int> {
            val notifyDao = DBConstant.getNotifyDao()
            when {
                // Checking the request id first makes a repeated delivery of the same push store
                // nothing and notify nothing.
                notifyDao.queryNotifyByRequestId(entity.requestId()) != null -> {
                    //已存在这条记录 就无需再次存数据库
                }
                // A returned row id of -1 is handled like an existing record: nothing is emitted.
                notifyDao.insertNotify(NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L -> {
                    //数据插入失败 当做已存在
                }
                else -> it.onNext(0) //数据插入成功
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ EventBus.getDefault().post(MessageEvent<Any>(3003)) }) { it.printStackTrace() }
        // True means the push was accepted; the insert and the event run later on other threads.
        return true
    }

    private fun dispose3008(entity: PushInfo): Boolean {
        // Same flow as 3007, but a fresh insert posts event code 3001 instead of 3003.
        Observable.create<Int> {
            val notifyDao = DBConstant.getNotifyDao()
            when {
                notifyDao.queryNotifyByRequestId(entity.requestId()) != null -> {
                    //已存在这条记录 就无需再次存数据库
                }
                notifyDao.insertNotify(NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L -> {
                    //数据插入失败 当做已存在
                }
                else -> it.onNext(0) //数据插入成功
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ EventBus.getDefault().post(MessageEvent<Any>(3001)) }) { it.printStackTrace() }
        return true
    }


    private fun dispose3009(entity: PushInfo): Boolean {
        Observable.create<Int> {
            // Locking on DBConstant makes the query and insert one step for callers that lock the
            // same object. Two pushes with the same request id on parallel IO threads then cannot
            // both pass the null check.
            synchronized(DBConstant) {
                val notifyDao = DBConstant.getNotifyDao()
                if (notifyDao.queryNotifyByRequestId(entity.requestId()) == null) {
                    //如果不存在这条记录
                    try {
                        if (notifyDao.insertNotify(NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                            // Unlike 3007 and 3008, a failed insert goes to onError, so the error
                            // handler prints it and no event is posted.
                            it.onError(Exception("Insert failed")) //插入失败
                            return@create
                        }
                    } catch (e: Exception) {
                        it.onError(e)
                        return@create
                    }
                    // After a fresh insert the stream emits once and then completes. An existing
                    // record completes without emitting.
                    it.onNext(0)
                    it.onComplete()
                } else {
                    it.onComplete()
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    EventBus.getDefault().post(MessageEvent<Any>(3003))
                }) { it.printStackTrace() }
        return true
    }

    private fun dispose3010(entity: PushInfo): Boolean {
        // Same dedupe flow as 3007, but an exception from insertNotify is caught here. It leaves
        // row at -1, so nothing is emitted and the error handler is not reached.
        Observable.create<Int> { emitter ->
            val notifyDao = DBConstant.getNotifyDao()
            // Starts at -1 so that an insertNotify call that throws also counts as a failed insert.
            var row: Long = -1L
            if (notifyDao.queryNotifyByRequestId(entity.requestId()) != null) {
                // If the record already exists in the database
            } else {
                try {
                    row = notifyDao.insertNotify(NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (row == -1L) {
                    // Insert into database failed, treat as already existing
                } else {
                    // Data inserted successfully
                    emitter.onNext(0)
                }
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A fresh insert for module code 3010 posts event code 3008.
                    EventBus.getDefault().post(MessageEvent<Any>(3008))
                }) { error -> error.printStackTrace() }
        return true
    }
    /**
     * Same as dispose3010 except for the event code posted on a fresh insert.
     */
    private fun dispose3011(entity: PushInfo): Boolean {
        Observable.create<Int> { emitter ->
            val notifyDao = DBConstant.getNotifyDao()
            var row: Long = -1L
            if (notifyDao.queryNotifyByRequestId(entity.requestId()) != null) {
                // If the record already exists in the database
            } else {
                try {
                    row = notifyDao.insertNotify(NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (row == -1L) {
                    // Insert into database failed, treat as already existing
                } else {
                    // Data inserted successfully
                    emitter.onNext(0)
                }
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A fresh insert for module code 3011 posts event code 3009.
                    EventBus.getDefault().post(MessageEvent<Any>(3009))
                }) { error -> error.printStackTrace() }
        return true
    }
}

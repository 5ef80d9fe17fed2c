/*
 * Plays queued voice clips one at a time on a single worker loop. Each entry moves through wait
 * (1), loading (2), play (3) and playing (4), then ends at complete (5) or cancel (-1). Callers
 * change entries under the object lock with addQueue, delete, clear and over, and all but a direct
 * delete release a permit so the loop, blocked in safeInterrupted, takes another pass. The loop
 * only peeks at the queue head, so it keeps handling that entry by its status until the entry
 * reaches 0 and is removed. Status changes that listeners care about are posted to the handler's
 * thread.
 */
package so.ttq.v3.activites.chat.voiceplay;

import android.os.Handler;
import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.java.libs.tools.IteratorKit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;

import so.ttq.App;

class VoicePlayLoop implements Runnable{

    /**
     * No comparator is given, so VoiceInfo's natural ordering decides which entry is the head the
     * loop works on.
     */
    private final PriorityQueue<VoiceInfo> mQueue       = new PriorityQueue<>();
    /**
     * Maps a clip path to its latest entry; addQueue overwrites an older entry with the same path.
     */
    private final Map<String,VoiceInfo>    mCache       = new HashMap<>();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this loop, and listener callbacks run there.
     */
    private final Handler                  mHandler     = new Handler();
    /**
     * Starts with one permit, so the first empty-queue wait returns at once and the loop blocks on
     * its second empty pass; each release lets one blocked pass go on.
     */
    private final Semaphore                mSemaphore   = new Semaphore(1);//保证但线程模式

    /**
     * Checked only between passes, so a loop blocked on the semaphore also needs the release that
     * over performs.
     */
    private boolean isOver = false;
    private final String mRootPath;

    private final VoicePlayHelper mHelper;

    VoicePlayLoop(VoicePlayHelper helper,String rootPath) {
        mHelper   = helper;
        mRootPath = rootPath;
    }

    @Override
    public void run() {
        String id = Thread.currentThread().getName();
        id = id + "-VoicePlayLoop";
        VoiceInfo info;
        while (!isOver){
            info = getFirstFromQueue();
            if (info == null) {
                safeInterrupted();
            }else {
                dispose(id,info);
            }
        }
    }

    private void dispose(String id,VoiceInfo info){
        // Does one step for the head entry and returns; the next pass reads the head again, so an
        // entry with a net path goes 1, 2, 3, 4 over four passes, and one without skips 2.
        switch (info.status){
            case 5://complete
                alterStatus(info,0);
                L.d(id,"into complete->"+info.path);
                break;
            case 4://playing
                L.d(id,"into playing->"+info.path);
                // Blocks until some release; if the head is still at 4 after waking, the next pass
                // blocks again.
                safeInterrupted();
                break;
            case 3://play
                VoicePlayer player = new DefaultVoicePlayer(mHelper,this,info);
                player.bindVoiceLocalPath(info.localPath);
                player.play();
                // Set after play() returns; because alterStatus ignores changes out of -1 or 5, a
                // cancel or finish recorded meanwhile is not overwritten.
                alterStatus(info,4);
                L.d(id,"into play->"+info.path);
                break;
            case 2://loading
                info.localPath = App.getProxy().getProxyUrl(info.netPath);
                // An empty proxy result marks the entry cancelled, and the next pass stops it and
                // resets it to 0.
                if (TextUtils.isEmpty(info.localPath))
                    alterStatus(info,-1);
                else
                    alterStatus(info,3);
                L.d(id,"into loading->"+info.path);
                break;
            case 1://wait
                if (TextUtils.isEmpty(info.netPath)){
                    alterStatus(info,3);
                }else {
                    alterStatus(info,2);
                }
                L.d(id,"into wait->"+info.path);
                break;
            case -1://cancel
                // Stops playback through the helper, then sets 0 so the next pass deletes the
                // entry.
                mHelper.stop();
                alterStatus(info,0);
                L.d(id,"into cancel->"+info.path);
                break;
            // Status 0 and any unlisted value end here, which takes the entry out of both queue
            // and cache.
            default://ERROR(移除)
                delete(info);
                break;
        }
    }

    /**
     * Once an entry is at -1 or 5 only a reset to 0 is accepted, so a late step cannot undo a
     * cancel or finish. Only 2, 4, 5 and -1 notify: 1 to 2 posts LOADING, while 1, 3 and 0 post
     * nothing.
     */
    public synchronized void alterStatus(VoiceInfo info,int status){
        if (-1 == info.status || 5 == info.status){
            if (status == 0){
                info.status = status;
            }
            return ;
        }
        info.status = status;
        if (-1 == status){
            callListener(info,VoicePlayStatus.CANCEL);
        }else if (5 == status){
            callListener(info,VoicePlayStatus.FINISH);
        }else if (2 == status){
            callListener(info,VoicePlayStatus.LOADING);
        }else if (4 == status){
            callListener(info,VoicePlayStatus.PLAYING);
        }
    }

    private void callListener(final VoiceInfo info,final VoicePlayStatus status){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, not when it was queued.
                if (info.listener != null)
                    info.listener.onVoicePlayStatucChange(info.path,status);
            }
        });
    }

    /**
     * Blocks until a permit is free; an interrupt is printed and ignored, and the loop just takes
     * another pass.
     */
    void safeInterrupted(){
        try {
            mSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    void safeRelease(){
        mSemaphore.release();
    }

    private String loadFromNet(String netPath){
        VoiceNetLoader loader = new DefaultNetVoiceLoader();
        loader.bindNetPath(netPath);
        loader.bindCachePath(mRootPath);
        return loader.load();
    }

    private synchronized void delete(VoiceInfo info){
        // Removes the cache entry only if it is still this instance, so a newer entry queued under
        // the same path stays.
        if (mCache.get(info.path) == info) mCache.remove(info.path);
        mQueue.remove(info);
    }

    synchronized void delete(String name){
        VoiceInfo info = mCache.get(name);
        if (info == null)return ;
        // An entry being loaded or played cannot be removed directly. It is marked cancelled and the
        // loop is woken to stop it and delete it.
        if (info.status == 2 || info.status == 3 || info.status == 4) {
            alterStatus(info,-1);
            safeRelease();
        }else {
            delete(info);
        }
    }

    synchronized VoiceInfo getFirstFromQueue(){
        // Peeks without removing; entries leave the queue only through delete.
        return mQueue.peek();
    }

    synchronized void addQueue(VoiceInfo info){
        // An entry already at -1 or 5 keeps that status, since alterStatus accepts only 0 from
        // those.
        alterStatus(info,1);
        mCache.put(info.path,info);//添加缓存
        mQueue.add(info);
        safeRelease();//唤醒线程
    }

    synchronized VoiceInfo getFromCache(String name){
        return mCache.get(name);
    }

    synchronized void clear() {
        IteratorKit.itera(mCache, new IteratorKit.IteraCallback<Map.Entry<String, VoiceInfo>>() {
            @Override
            public boolean call(Map.Entry<String, VoiceInfo> iteraBean, int index, Iterator<Map.Entry<String, VoiceInfo>> iterator) {
                VoiceInfo voiceInfo = iteraBean.getValue();
                // Every cached entry is marked cancelled; as each reaches the head the loop stops
                // playback, resets it to 0 and removes it.
                alterStatus(voiceInfo,-1);
                return true;
            }
        });
        safeRelease();
    }

    synchronized void over(){
        // Empties both collections and releases so a blocked loop wakes, sees the flag and exits;
        // playback already started is not stopped here.
        isOver = true;
        mCache.clear();
        mQueue.clear();
        safeRelease();
    }
}

/*
 * Feeds ShareSigninBean cards to the swipe view and broadcasts motto loading state to every card
 * holder. getView inflates a card only for a new view, binds the shared info and registers the
 * holder as an observer; reused views get their holder back from the tag. resetMotto sends integer
 * tags through the observable: 1 when loading starts, 2 when a motto has been parsed and 3 when
 * loading ends. The parsed MottoBean is kept here for holders to read.
 */
package so.ttq.v3.activites.signin.sharesignin;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import so.ttq.R;
import so.ttq.v3.activites.signin.GetMottoProtocol;
import so.ttq.v3.activites.signin.MottoBean;
import so.ttq.v3.activites.signin.MottoDataSourceParser;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class ShareSigninAdapter extends BaseAdapter{

    /**
     * Observable's setChanged and clearChanged are protected, and overriding them here lets
     * notifyobserver call them from the adapter.
     */
    static class SObservale extends Observable{
        @Override
        public synchronized void setChanged() {
            super.setChanged();
        }
        @Override
        public synchronized void clearChanged() {
            super.clearChanged();
        }
    }

    SObservale mObservable = new SObservale();

    /**
     * Also rotated directly by the activity's fling listener, which removes index 0, appends it
     * and notifies.
     */
    final List<ShareSigninBean> mLsit = new ArrayList<>();

    private Handler handler;

    public List getList(){
        return mLsit;
    }

    public void setData(List<ShareSigninBean> list){
        this.mLsit.clear();
        this.mLsit.addAll(list);
        this.notifyDataSetChanged();
    }

    ShareSigninAdapter(Handler handler){
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return mLsit.size();
    }

    @Override
    public Object getItem(int position) {
        return mLsit.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareSigninHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharesignin, parent, false);
            holder = new ShareSigninHolder(view, this);
            holder.bindInfo(info);
            // One observer is added per inflated view and none are removed here, so each receives
            // every later tag.
            mObservable.addObserver(holder);
            view.setTag(holder);
        } else {
            holder = (ShareSigninHolder) view.getTag();
        }
        ShareSigninBean bean = mLsit.get(position);
        holder.set(bean);
        return holder.getView();
    }

    private ShareSigninInfo info;

    public void bindInfo(ShareSigninInfo info){
        this.info = info;
    }

    /**
     * notifyObservers delivers only while the changed flag is set, so the flag is set first and
     * cleared after delivery.
     */
    void notifyobserver(final int tag){
        mObservable.setChanged();
        mObservable.notifyObservers(tag);
        mObservable.clearChanged();
    }

    /**
     * Tag 1 is sent synchronously on the caller's thread, while the request runs on a new thread
     * and returns its results through the handler. On success holders receive 2 then 3. After a
     * ProtocolException they receive only 3, which hides the progress bar and leaves the previous
     * motto in place.
     */
    public void resetMotto(){
        this.notifyobserver(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetMottoProtocol protocol = new GetMottoProtocol();
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    MottoDataSourceParser parser = new MottoDataSourceParser();
                    // Written on the worker thread and read by holders only from the posted tag-2
                    // runnable.
                    mMottoBean = parser.parse(parcel.getDataArrayFastJSONObject()).rinse();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyobserver(2);
                        }
                    });

                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                } finally {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyobserver(3);
                        }
                    });
                }
            }
        }).start();
    }

    private MottoBean mMottoBean;

    public MottoBean getMottoBean() {
        return mMottoBean;
    }
}

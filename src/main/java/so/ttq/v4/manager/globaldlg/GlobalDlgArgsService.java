/*
 * Carries global dialog requests through an Intent into an IntentService, which handles them one
 * at a time on its worker thread. The static show and dismiss helpers build intents tagged with an
 * "action" extra. onHandleIntent turns a shown Args into a GlobalDlgEvent through the ArgsFactory
 * and queues it on the application's GlobalDlgManager. A dismiss goes straight to dismissCurrent.
 */
package so.ttq.v4.manager.globaldlg;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import so.ttq.AppAgentX;
import so.ttq.v4.manager.globaldlg.impl.GlobalDlgArgsFactoryImpl;

public class GlobalDlgArgsService extends IntentService {

    private ArgsFactory argsFactory;

    public GlobalDlgArgsService() {
        // This string names the IntentService worker thread.
        super("GlobalDlgCommedService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The factory is created in onCreate, which runs before any onHandleIntent.
        argsFactory = new GlobalDlgArgsFactoryImpl();
        Log.d("GlobalDlgCommedService","create");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Actions other than "show" and "dismiss" are ignored without a log.
        String action = intent.getStringExtra("action");
        if ("show".equals(action)) {
            Args args = intent.getParcelableExtra("args");
            if (args == null) {
                Log.d("GlobalDlgService", "args = null!!!");
                return;
            }
            // A null result means the factory has no mapping for args.type; the request is logged
            // and dropped.
            GlobalDlgEvent evt = argsFactory.argsToEvent(args);
            if (evt != null) {
                AppAgentX.getApplication().getGlobalDlgManager().addEvent(evt);
            } else {
                Log.d("GlobalDlgService", "未定义全局对话框类型=" + args.type);
            }
        } else if ("dismiss".equals(action)) {
            AppAgentX.getApplication().getGlobalDlgManager().dismissCurrent();
        }
    }

    /**
     * Sends args as a Parcelable extra, so they pass through writeToParcel and CREATOR before
     * reaching onHandleIntent.
     */
    public static void show(Context context, Args args) {
        Intent intent = new Intent(context, GlobalDlgArgsService.class);
        intent.putExtra("action", "show");
        intent.putExtra("args", args);
        context.startService(intent);
    }

    public static void dismiss(Context context) {
        Intent intent = new Intent(context, GlobalDlgArgsService.class);
        intent.putExtra("action", "dismiss");
        context.startService(intent);
    }

    public interface ArgsFactory {

        GlobalDlgEvent argsToEvent(Args args);

    }

    /**
     * Parcelable request for one global dialog: type is a DlgType code and json an opaque payload
     * for the factory. start and end stay -1 unless the four-argument constructor is used.
     */
    public static class Args implements Parcelable {

        public @GlobalDlgContract.DlgType
        int type;
        public String json;
        public long start = -1;
        public long end = -1;

        public Args(int type, String json) {
            this.json = json;
            this.type = type;
        }

        /**
         * Reads json, type, start, end in exactly the order writeToParcel writes them; changing
         * one order without the other corrupts the fields.
         */
        public Args(Parcel parcel) {
            this.json = parcel.readString();
            this.type = parcel.readInt();
            this.start = parcel.readLong();
            this.end = parcel.readLong();
        }

        public Args(@GlobalDlgContract.DlgType int type, String json, long start, long end) {
            this.json = json;
            this.type = type;
            this.start = start;
            this.end = end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(json);
            parcel.writeInt(type);
            parcel.writeLong(start);
            parcel.writeLong(end);
        }

        /**
         * Needed by getParcelableExtra to rebuild Args from the parcel.
         */
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {

            @Override
            public Args createFromParcel(Parcel parcel) {
                return new Args(parcel);
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }

        };

    }

}

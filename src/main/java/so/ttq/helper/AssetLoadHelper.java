/*
 * Queues asset-to-local copy jobs and runs them one after another on a background thread. Callers
 * add ReadyLoadAssetData entries and then call start, which Thread supplies. run copies each entry
 * through AssetUtil, reports begin and end for each item, and finally reports the summed copy
 * time. cancel sets a volatile flag that run checks after each item; a cancelled run never calls
 * loadEnd.
 */
package so.ttq.helper;

import cn.pelnovia.talnelor.t.tools.utils.AssetUtil;

import java.util.ArrayList;
import java.util.List;

public interface AssetLoadHelper {
	public void addAssetData(ReadyLoadAssetData data);
	public int size();
	public void start();
	public void cancel();

	class ReadyLoadAssetData{
		/**asset path*/
		public String sourcePath;
		/**local path*/
		public String targetPath;
		/**加载提示*/
		public String hint;

		public ReadyLoadAssetData(String sourcePath, String targetPath, String hint) {
			this.sourcePath = sourcePath;
			this.targetPath = targetPath;
			this.hint = hint;
		}
	}
	class AssetLoadHelperImp extends Thread implements AssetLoadHelper{
		private List<ReadyLoadAssetData> readyDataList =new ArrayList<>();
		private volatile boolean cancel =false;
		private AssetLoadCallback mAssetLoadCallback;
		protected AssetLoadHelperImp(AssetLoadCallback loadCallback) {
			mAssetLoadCallback =loadCallback;
		}

		public static AssetLoadHelper newInstance(AssetLoadCallback loadCallback){
			return new AssetLoadHelperImp(loadCallback);
		}
		@Override
		public void run() {
			long allTime =0;
			// The size is read once, so entries added after run begins are not processed.
			int size =readyDataList.size();
			for (int i = 0; i < size; i++) {
				ReadyLoadAssetData data =readyDataList.get(i);
				// Read into a local so the null check and the call use the same reference.
				AssetLoadCallback loadCallback= mAssetLoadCallback;
				if (loadCallback !=null){
					// i is the zero-based position of the item, and size is the total queued when
					// run began.
					loadCallback.childLoadBegin(data.hint,size,i);
				}
				long rTime = System.currentTimeMillis();
				AssetUtil.checkFileMd5AndCopyOfAssets(data.sourcePath,data.targetPath);
				// Only the copy duration is added, not callback time. For example, copies of 40 ms
				// and 60 ms give allTime 100.
				allTime+=(System.currentTimeMillis()-rTime);
				loadCallback= mAssetLoadCallback;
				if (loadCallback !=null){
					loadCallback.childLoadEnd(data.hint,size,i);
				}
				// Checked only after an item finishes, so the item in progress completes and its
				// childLoadEnd still fires before the loop stops.
				if (this.cancel){
					break;
				}
			}
			if(this.cancel){
				return;
			}
			AssetLoadCallback loadCallback= mAssetLoadCallback;
			if (loadCallback !=null){
				loadCallback.loadEnd(allTime);
			}
		}
		@Override
		public void addAssetData(ReadyLoadAssetData data) {
			if (data !=null){
				readyDataList.add(data);
			}
		}
		@Override
		public int size() {
			return readyDataList.size();
		}

		@Override
		public void cancel() {
			cancel =true;
		}
	}
	/**回调通知 加载资源信息*/
	interface AssetLoadCallback {
		public void loadEnd(long time);
		public void childLoadBegin( String hint, int size, int i);
		public void childLoadEnd(String hint, int size, int i);
	}
}

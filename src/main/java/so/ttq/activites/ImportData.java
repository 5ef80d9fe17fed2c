/*
 * Lets the user pick a report format and a date range, asks the server for a report file covering
 * that range, and then either shares its link or downloads and opens it. onCreate wires the
 * screen. The format spinner sets mFormat, the start spinner re-bounds the end spinner, and three
 * shortcut views preset common ranges. Each button calls valueOfPart to copy the chosen times into
 * startTime and endTime before it builds GetImportDataProtocol. A second save path queues the file
 * with the system DownloadManager and relies on this activity's run method, registered with
 * DownLoadCompleteReceiver, to open the saved file and close the progress dialog.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import so.ttq.Config;
import so.ttq.FileCatalog;
import so.ttq.R;
import so.ttq.adapter.imp.DateSpinnerAdapter;
import so.ttq.adapter.imp.ImportDataSpinnarAdapter;
import so.ttq.base.BaseSubActivity;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.ShareHelper;
import so.ttq.protocol.iprivate.get.GetImportDataProtocol;
import so.ttq.receiver.DownLoadCompleteReceiver;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.FileUtils;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.protocol.downloader.FileDownloader;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 数据导入 Activites
 * 
 */
public class ImportData extends BaseSubActivity implements Runnable {
	
	/** PDF 格式 */
	final public static int FORMAT_PDF = 0x01;
	
	/** Excel 格式 */
	final public static int FORMAT_EXCEL = 0x02;
	
	/** 下载完成 Receiver */
	private DownLoadCompleteReceiver downloadRecevier;
	private FileDownloader.OnDownloadCallback reportOpener;
	
	/** 本次获取的本地文件路径 */
	private String localFilePath;
	
	/** 获取文件格式，默认PDF */
	private int mFormat = FORMAT_PDF;
	
	/**
	 * rTime is the earliest selectable day and nTime is today's local midnight, both in epoch
	 * milliseconds; together they bound the two date adapters.
	 */
	private long rTime, nTime;
	private DateSpinnerAdapter startAdapter, endAdapter;
	private CustomSpinnar startSpinner, endSpinner;
	/**
	 * Filled from the spinners by valueOfPart just before each request; nothing else keeps them in
	 * step with the spinners.
	 */
	private long startTime, endTime;
	
	private View sendButton, saveButton;
	
	private SSTDeployHelper helper;
	/**
	 * Progress dialog shared by the send and save paths so that their success, failure and
	 * completion steps can dismiss it.
	 */
	private Dialog mDialog;
	
	/**
	 * View id of the highlighted range shortcut, or -1 when no shortcut is highlighted.
	 */
	private int selected = -1 ;
	
	/**
	 * True only while the shortcut listener moves the spinners, so selection callbacks raised
	 * during those moves do not clear the shortcut it just highlighted.
	 */
	private boolean isClick = false;
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_importdata);
		ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_importdata);
		sendButton = findViewById(R.id.id_button_02);
		saveButton = findViewById(R.id.id_button_01);
		startSpinner = (CustomSpinnar)findViewById(R.id.id_customspinnar_02);
		endSpinner = (CustomSpinnar)findViewById(R.id.id_customspinnar_03);
		startAdapter = new DateSpinnerAdapter(this, startSpinner.getListView());
		endAdapter = new DateSpinnerAdapter(this, endSpinner.getListView());
		rTime = getLastRecordTime();
		nTime = nowTime();
		startSpinner.setIsEquestPosition(false);
		endSpinner.setIsEquestPosition(false);
		// 结束时间至少比开始时间晚一天
		startAdapter.setConfineTime(rTime, nTime - 86400000L);
		// Initial start position, eight entries from the end of the start list; the simulated
		// shortcut click at the end of onCreate replaces it.
		startSpinner.setSelectedPositionAndListView(startAdapter.getCount() - 8);
		// Member settings; the send path reads nickName from them to build the share title.
		helper = Config.User.createMemberHelper();
		downloadRecevier = new DownLoadCompleteReceiver();
		// The receiver gets this activity as its completion Runnable, so run() is the step that
		// follows a DownloadManager download; the receiver is closed again in onDestroy.
		downloadRecevier.setCompleteRunnable(this);
		DownLoadCompleteReceiver.open(this, downloadRecevier);
		final CustomSpinnar importSpinnder = (CustomSpinnar)findViewById(R.id.id_customspinnar_01);
		List<String> list = Arrays.asList(getResources().getStringArray(R.array.importdata_message));
		new ImportDataSpinnarAdapter(this, importSpinnder.getListView(), list);
		importSpinnder.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener() {
			
			@Override
			public void onSelected(int position, Object what) {
				// Turns the position into a format bit: position 0 gives 1 (FORMAT_PDF) and
				// position 1 gives 2 (FORMAT_EXCEL).
				mFormat = 1 << position;
			}
		});
		startSpinner.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener() {
			@Override
			public void onSelected(int position, Object what) {
				// The end list may begin no earlier than one day (86400000 ms) after the chosen
				// start and ends at today's midnight, which keeps the end after the start.
				long start = startAdapter.getPostionTime(position) + 86400000L;
				endAdapter.setConfineTime(start, nTime);
				// If the currently selected end is no longer after the new start, the end is reset
				// to the first position of the re-bounded end list.
				if(endAdapter.getPostionTime(endSpinner.getSelectedPosition()) <= start) {
					endSpinner.setSelectedPositionAndListView(0);
				}
				// A manual change of either date removes the shortcut highlight, because the range
				// no longer matches that shortcut.
				if(selected != -1 && !isClick){
					findViewById(selected).setSelected(false);
				}
			}
		});
		endSpinner.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener() {
			@Override
			public void onSelected(int position, Object what) {
				if(selected != -1 && !isClick){
					findViewById(selected).setSelected(false);
				}
			}
		});
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The previous shortcut is unhighlighted before the clicked one is highlighted, so
				// at most one shortcut is selected at a time.
				if(selected != -1){
					findViewById(selected).setSelected(false);
				}
				selected = v.getId();
				findViewById(selected).setSelected(true);
				isClick = true;
				// Each shortcut moves the start to a fixed offset of 6, 13 or 29 entries from the
				// end of the start list. The start is set first so that, once the start listener
				// has re-bounded the end list, the end can be moved to its last entry.
				if(v.getId() == R.id.id_textview_01) {
					startSpinner.setSelectedPositionAndListView(startAdapter.getCount() - 6);
				} else if(v.getId() == R.id.id_textview_02) {
					startSpinner.setSelectedPositionAndListView(startAdapter.getCount() - 13);
				} else if(v.getId() == R.id.id_textview_03) {
					startSpinner.setSelectedPositionAndListView(startAdapter.getCount() - 29);
				}
				endSpinner.setSelectedPositionAndListView(endAdapter.getCount() - 1);
				isClick = false; 
			}
		};
		findViewById(R.id.id_textview_01).setOnClickListener(onClickListener);
		findViewById(R.id.id_textview_02).setOnClickListener(onClickListener);
		findViewById(R.id.id_textview_03).setOnClickListener(onClickListener);
		sendButton.setOnClickListener(new OnClickOfNetWorkListener(sendButton) {
			
			@Override
			protected boolean clickBegin(View v) {
				// The send action is logged before validation, so it is recorded even when the
				// range is rejected.
				ActionEntryHelper.INSTANCE.addUserAction(
						ActionSourceType.OTHER, 0L, PageCode.BLOOD_GLUCOSE_REPORT,
						ActionCode.BLOOD_GLUCOSE_REPORT_CLICK_SEND);
				valueOfPart();
				// Returning false ends the click here when the range is empty or reversed; no
				// dialog is shown and no request is made.
				if(endTime <= startTime) {
					return false;
				}
				mDialog = DialogFactory.optionDialog(ImportData.this, DialogFactory.Type.BAR, 2);
				DialogHelper.showDialog(ImportData.this, mDialog);
				return true;
			}
			
			@Override
			protected void click() throws IOException {
				GetImportDataProtocol protocol = new GetImportDataProtocol(ImportData
						.this, mFormat, startTime, endTime);
				// On success getData holds the report's URL as a String.
				if(protocol.submit()){
					final String url = (String)protocol.getData();
					File file = new File(url);
					String name = file.getName();
					// The part of the file name before its first dot, with underscores replaced by
					// 至, becomes the range text; for a name A_B.pdf it gives A至B. The name must
					// contain a dot.
					final String content = "统计范围：" + name.substring(0, name.indexOf(".")).replace("_", "至");
					final String title = helper.get("nickName", "") + getText(R.string.importdata_message_01);
					// The preview image for the share card is chosen by format.
					final String imgUrl = mFormat == FORMAT_PDF ? "http://www.app.example/static/images/pdf.png" : 
						"http://www.app.example/static/images/excel.png";
					DialogHelper.dismissDialog(ImportData.this, mDialog);
					// Posted through the button so that the share UI is built on the main thread.
					sendButton.post(new Runnable() {
						@Override
						public void run() {
							new ShareHelper(ImportData.this).shareUrl(ImportData.this, sendButton, title,
									content, url, imgUrl);
						}
					});
				} else {
					// On failure the server's message is shown and the progress dialog is closed.
					THintUtil.t(ImportData.this, ""
							+ protocol.getDataPackage().message);
					DialogHelper.dismissDialog(ImportData.this, mDialog);
				}
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActionEntryHelper.INSTANCE.addUserAction(
						ActionSourceType.OTHER, 0L, PageCode.BLOOD_GLUCOSE_REPORT,
						ActionCode.BLOOD_GLUCOSE_REPORT_CLICK_OPEN_WITH_OTHER_APPS);
				// The range is read on the main thread before the worker starts, and the worker
				// uses these copied values.
				valueOfPart();
				new Thread(new Runnable() {
					@Override
					public void run() {
						GetImportDataProtocol protocol = new GetImportDataProtocol(ImportData
								.this, mFormat, startTime, endTime);
						// The request and the start of the download run on a new thread, off the
						// main thread.
						if(protocol.submit()){
							final String url = (String)protocol.getData();
							// The screen holds the callback while the report downloads: the downloader's reference to it is weak.
							FileUtils.downloadFile(v.getContext(), url, reportOpener = new FileDownloader.OnDownloadCallback() {
								@Override
								public void success(File file) {
									// On success the downloaded file is passed to
									// FileUtils.openPDFInNative.
									FileUtils.openPDFInNative(v.getContext(), file);
								}
								@Override
								public void progress(int currentValue, int maxValue) {
									
								}
								@Override
								public void error(int code, String message) {
									// A download error is reported only as a toast carrying the
									// downloader's message.
									ToastUtils.show(message);
								}
							});
						} else {
							THintUtil.t(ImportData.this, ""
									+ protocol.getDataPackage().message);
							DialogHelper.dismissDialog(ImportData.this, mDialog);
						}
					}
				}).start();
				
			}
		});
		// Selecting the first format sets mFormat to FORMAT_PDF. The simulated click on the first
		// shortcut then sets the initial range and its highlight.
		importSpinnder.setSelectedPositionAndListView(0);
		onClickListener.onClick(findViewById(R.id.id_textview_01));
	}
	
	/**
	 * Builds a save listener that downloads through the system DownloadManager rather than
	 * FileDownloader; its validation and dialog handling match the send button.
	 */
	private OnClickListener getSaveListener(){
		return new OnClickOfNetWorkListener(saveButton) {
			
			@Override
			protected boolean clickBegin(View v) {
				valueOfPart();
				if(endTime <= startTime) {
					return false;
				}
				mDialog = DialogFactory.optionDialog(ImportData.this, DialogFactory.Type.BAR, 2);
				DialogHelper.showDialog(ImportData.this, mDialog);
				return true;
			}
			
			@Override
			protected void click() {
				GetImportDataProtocol protocol = new GetImportDataProtocol(ImportData
						.this, mFormat, startTime, endTime);
				if(protocol.submit()){
					final String url = (String)protocol.getData();
					String localPath = optionLocalPath();
					// The saved file name is the member id placed before the server's file name;
					// for example, id 7 and report.pdf give 7_report.pdf.
					String fileName = Config.User.memberID() + "_" +new File(url).getName();
					disposeDownloadBefore(url, localPath, fileName);
				} else {
					THintUtil.t(ImportData.this, ""
							+ protocol.getDataPackage().message);
					DialogHelper.dismissDialog(ImportData.this, mDialog);
				}
			}
		};
	}
	
	@Override
	protected void onDestroy() {
		// The download receiver is unregistered before the activity is torn down.
		DownLoadCompleteReceiver.close(this, downloadRecevier);
		super.onDestroy();
	}

	/**
	 * 给要被提交的数据定值
	 */
	private void valueOfPart() {
		startTime = getTime(startSpinner, startAdapter);
		endTime = getTime(endSpinner, endAdapter);
	}
	
	/**
	 * 通过选择的时间列表，获取选择的时间
	 * @param spinner CustomSpinner
	 * @param adapter DateSpinnerAdapter
	 * @return long
	 */
	private long getTime(CustomSpinnar spinner, DateSpinnerAdapter adapter) {
		return adapter.getPostionTime(spinner.getSelectedPosition());
	}
	
	/**
	 * 获取最早记录时间
	 * @return long
	 */
	private long getLastRecordTime() {
		// Starts from getInstance so that the local time zone is kept, then sets each field down
		// to the millisecond to get a fixed first day at local midnight.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, 2015); 
		calendar.set(Calendar.MONTH, Calendar.JANUARY);
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
	
	/**
	 * 获取今天0点的时间值
	 * @return
	 */
	private long nowTime() {
		// The hour is set to 0 and the smaller fields are cleared, which gives midnight of the
		// current day in the default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.clear(Calendar.MINUTE);
		calendar.clear(Calendar.SECOND);
		calendar.clear(Calendar.MILLISECOND);
		return calendar.getTimeInMillis();
	}

	/**
	 * 进入
	 * @param context
	 */
	public static void into(Context context) {
		Intent intent = enterIntent(context);
		// NEW_TASK allows the start from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 进入 Intent
	 * @param context
	 */
	public static Intent enterIntent(Context context) {
		return new Intent(context, ImportData.class);
	}
	
	/**
	 * 返回选择本地路径
	 * @return
	 */
	private String optionLocalPath(){
		// The cache directory is chosen by format; any value other than FORMAT_PDF selects the
		// Excel directory.
		return (mFormat == FORMAT_PDF ? FileCatalog.Cache.cacheReportPDFDir(this) : 
			FileCatalog.Cache.cacheReportExcelDir(this)).toString();
	}
	
	/**
	 * 准备开始下载前的一些准备工作
	 * @param url
	 * @param localPath
	 * @param fileName
	 */
	private void disposeDownloadBefore(String url, String localPath, String fileName){
		// Any earlier file with the same name in the app download location is deleted first. Its
		// path is kept in localFilePath so that run() can open it once the download completes.
		File file = StorageAccessHelper.appDownloadFile(this, fileName);
		if(FileManager.checkIsFile(file)){
			FileManager.deleteFile(file);
		}
		localFilePath = file.toString();
		downloading(url, localPath, fileName);
	}
	
	/**
	 * 通过系统下载器下载文件
	 * @param url
	 * @param localPath
	 * @param fileName
	 */
	private void downloading(String url, String localPath, String fileName){
		DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request ruquest = new DownloadManager.Request(Uri.parse(url));
		// The file is saved under fileName in this app's external files Downloads directory.
		ruquest.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
		long id = downloadManager.enqueue(ruquest);
		// The queue id is handed to the receiver so that a completion broadcast can be matched
		// against this download.
		downloadRecevier.setCompleteDonwloadId(id);
	}

	/**
	 * Completion step of the DownloadManager path. It builds a viewer intent for localFilePath by
	 * format and starts it only if some app can handle it. It then always shows the saved path and
	 * closes the progress dialog.
	 */
	@Override
	public void run() {
		Intent intent = null;
		if(mFormat == FORMAT_PDF){
			intent = createPdfFileIntent(localFilePath);
		} else {
			intent = createExcelFileIntent(localFilePath);
		}
		if (checkIntentSafe(this, intent)) {
			startActivity(intent);
		}
		THintUtil.t("文件保存在" + localFilePath);
		DialogHelper.dismissDialog(this, mDialog);
	}
	
	/** 生成 PDF 格式 Intent */
	public static Intent createPdfFileIntent(String path) {
		Intent getContentIntent = new Intent(Intent.ACTION_VIEW);
		getContentIntent.addCategory(Intent.CATEGORY_DEFAULT);
		getContentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri uri = Uri.fromFile(new File(path));
		getContentIntent.setDataAndType(uri,"application/pdf");
		return getContentIntent;
	}
	
	/** 生成 Excel 格式 Intent */
	public static Intent createExcelFileIntent(String path) {
		// Same as the PDF intent but typed application/vnd.ms-excel and without the read-grant
		// flag.
		Intent getContentIntent = new Intent(Intent.ACTION_VIEW);
		getContentIntent.addCategory(Intent.CATEGORY_DEFAULT);
		getContentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(path));
		getContentIntent.setDataAndType(uri,"application/vnd.ms-excel");
		return getContentIntent;
	}

	/**
	 * 安全检测
	 * @param context
	 * @param intent
	 * @return
	 */
	public static boolean checkIntentSafe(Context context, Intent intent) {
		// MATCH_DEFAULT_ONLY limits the query to activities that declare CATEGORY_DEFAULT, which
		// are the ones an implicit startActivity can reach; the method returns true when at least
		// one exists.
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 
				PackageManager.MATCH_DEFAULT_ONLY);
		return resolveInfoList.size() > 0;
	}
}

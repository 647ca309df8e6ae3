/*
 * Downloads one image per start request, each on its own thread: the intent's AppUrlDetailInfo
 * supplies the path appended to AppUrlUtil.ossPicUrl, the bytes go to a cache file named after the
 * start id, and a file that decodes as a bitmap is moved to the entry's SD path and saved through
 * Sugar ORM as downloaded and new. Every thread adds its id to the shared finishedIds list, which
 * is compared with startIds to tell when all requests are done.
 */
package com.talnobex.evcharge.server;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.ViewUtils;
import com.orm.SugarRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {
	private static final String TAG = DownloadService.class.getSimpleName();
	private List<Integer> startIds = new ArrayList<>();
	private List<Integer> finishedIds = new ArrayList<>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DebugLog.logInfo(TAG, "DownloadService -> onCreate");
	}

	/**
	 * Bound to the looper of the thread that creates the service, so the completion summary built
	 * on a download thread is logged from there; what 1 is the only code sent to it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				final String data = (String) msg.obj;
				DebugLog.logInfo(TAG, data);
			}
		};
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.logInfo(TAG, "DownloadService -> onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startIds.add(startId);
		AppUrlDetailInfo info = (AppUrlDetailInfo) intent.getSerializableExtra("appUrlDetail");
		DebugLog.logInfo(TAG, "DownloadService -> onStartCommand, startId: " + startId + ", ImgUrl: " + info.getImgUrl());
		ImageDownloadThread thread = new ImageDownloadThread(startId, info);
		thread.start();
		// START_REDELIVER_INTENT makes the system restart the service with the same intent if it
		// is killed before stopSelf(startId), so an interrupted download is tried again.
		return START_REDELIVER_INTENT;
	}

	/**
	 * Entries are matched by image name. With no match this returns the given entry, so the
	 * save later inserts it as a fresh row instead of updating one.
	 */
	private AppUrlDetailInfo findMatchingDetail(List<AppUrlDetailInfo> lst, AppUrlDetailInfo detail) {
		for (AppUrlDetailInfo info : lst) {
			if (info.getImgName().equals(detail.getImgName())) {
				return info;
			}
		}
		return detail;
	}

	class ImageDownloadThread extends Thread {
		private int startId = 0;
		private AppUrlDetailInfo appInfo = null;

		public ImageDownloadThread(int startId, AppUrlDetailInfo appInfo) {
			this.startId = startId;
			this.appInfo = appInfo;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(AppUrlUtil.ossPicUrl + appInfo.getImgUrl());
				DebugLog.logInfo(TAG, "path:" + AppUrlUtil.ossPicUrl + appInfo.getImgUrl());
				conn = (HttpURLConnection) url.openConnection();
				if (conn != null) {
					InputStream inputStream = conn.getInputStream();
					if (inputStream != null) {
						// Naming the temporary file after the start id keeps concurrent threads
						// from writing into the same file.
						String filePath = ViewUtils.getCachePath(String.valueOf(startId) + ".png");
						File targetFile = new File(filePath);
						if (!targetFile.exists()) {
							targetFile.createNewFile();
						}
						 fos = new FileOutputStream(targetFile);
						 byte[] b = new byte[1024];
						 int i = 0;
						 while ((i =inputStream.read(b))!=-1){
							fos.write(b, 0, i);
						 }
						// A file that does not decode as a bitmap is deleted, and the database is
						// left untouched.
						Bitmap bitmap = ViewUtils.decodeBitmap(filePath);
						DebugLog.logInfo(TAG, "bitmap != null:" + (bitmap != null));
						if (bitmap != null) {
							targetFile.renameTo(new File(appInfo.getImgSDUrl()));
							List<AppUrlDetailInfo> lst = SugarRecord.listAll(AppUrlDetailInfo.class);
							// Loads every stored entry to find one with the same image name, so an
							// image already known updates its existing row.
							AppUrlDetailInfo currentInfo = findMatchingDetail(lst, appInfo);
							currentInfo.setDownload(true);
							currentInfo.setNew(true);
							currentInfo.save();
						} else {
							targetFile.delete();
						}
					}
					if (fos != null) {
						fos.flush();
						fos.close();
						inputStream.close();
					}
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			// Reached after success and after any caught exception alike; once every started id is
			// also finished, the total count is handed to the handler.
			finishedIds.add(startId);
			if (finishedIds.containsAll(startIds)) {
				String result = "全部下载完成, 数量" + finishedIds.size();
				Message msg = handler.obtainMessage(1);
				msg.obj = result;
				handler.sendMessage(msg);
			}
			DebugLog.logInfo(TAG, "stopSelf(" + startId + ")");
			// stopSelf with this id ends the service only if no later start request has arrived,
			// so other downloads still running keep it alive.
			stopSelf(startId);
		}
	}
}

/*
 * Downloads one file over HTTP in threadCount parallel byte ranges into a preallocated tempht.apk,
 * then renames it to cms.apk. load runs on its own thread: it reads the total length, sizes the
 * temp file and starts one DownloadThread00 per range. Workers share the static fields, save their
 * progress in per-thread counter files so an interrupted range can resume, and post progress to
 * MyHandler. The last worker to finish, counted down under the class lock, deletes the counter
 * files, resets the shared state and either opens the installer or reports the outcome.
 */
package com.lantaza.cms.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.FlieSever;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread {
	Context context;
	static String sdcardpath;
	static int threadCount = 5;
	/**
	 * runthread counts workers still running; failed records whether any range failed, and only
	 * the last worker clears it.
	 */
	static int runthread = DownloadThread.threadCount;
	static int fileleng = 0;
	static volatile boolean failed = false;

	public void load(Context context, final String path, final MyHandler myhandler) {
		this.context = context;
		DownloadThread.sdcardpath = context.getExternalFilesDir(null).getAbsolutePath() + "/";
		// Built with no arguments, so it binds to the calling thread's Looper; load must be called
		// from a thread that has one, such as the main thread. Only message 0 is shown, as a
		// toast.
		final Handler handlerMessage = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				super.handleMessage(msg);
			}
		};
		new Thread() {
			public void run() {
				try {

					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("GET");

					int code = conn.getResponseCode();
					if (code == 200) {
						int length = conn.getContentLength();
						fileleng = length;
						System.out.println("文件总长度：" + length);
						RandomAccessFile raf = new RandomAccessFile(sdcardpath + "tempht.apk", "rwd");
						raf.setLength(length);
						raf.close();

						// Split the file into equal ranges, one per thread; the last takes the rest
						int blockSize = length / threadCount;
						// Example: a length of 1003 gives blockSize 200, so threads 1 to 4 get
						// 0-199 through 600-799 and thread 5 gets 800-1003.
						for (int threadId = 1; threadId <= threadCount; threadId++) {
							int startIndex = (threadId - 1) * blockSize;
							int endIndex = threadId * blockSize - 1;
							if (threadId == threadCount) {
								endIndex = length;
							}
							System.out.println("线程" + threadId + " 下载:" + startIndex + "-->" + endIndex);

							new DownloadThread00(context, path, threadId, startIndex, endIndex, myhandler).start();
						}
					} else {
						Message msg = handlerMessage.obtainMessage();
						msg.what = 0;
						msg.obj = "下载更新失败1-" + code;
						handlerMessage.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = handlerMessage.obtainMessage();
					msg.what = 0;
					msg.obj = "下载更新失败2-" + e.getMessage();
					handlerMessage.sendMessage(msg);
				}
			};
		}.start();
	}

	public static class DownloadThread00 extends Thread {
		private String path;
		private int threadId;
		private int startIndex;
		private int endIndex;
		Context context;
		private MyHandler myhandler;

		public DownloadThread00(Context context, String path, int threadId, int startIndex, int endIndex,
				MyHandler myhandler) {
			this.threadId = threadId;
			this.startIndex = startIndex;
			this.endIndex = endIndex;
			this.path = path;
			this.context = context;
			this.myhandler = myhandler;
		}

		@Override
		public void run() {
			try {
				int total = 0;
				// Resume from the byte count saved by a previous run of this thread
				File filetemp = new File(DownloadThread.sdcardpath + threadId + ".txt");
				
				// The counter file holds, as decimal text, the bytes this range already wrote. It
				// survives only if an earlier run stopped before the final cleanup; when it is
				// absent or empty, the range starts fresh.
				if (filetemp.exists() && filetemp.length() > 0) {
					FileInputStream fis = new FileInputStream(filetemp);
					byte[] temp = new byte[1024];
					int leng = fis.read(temp);
					String downloadlen = new String(temp, 0, leng);
					int downloadlenInt = Integer.parseInt(downloadlen);
					startIndex += downloadlenInt;
					System.out.println("线程" + threadId + " 重新位置" + startIndex);
					total = downloadlenInt;
					fis.close();
				}

				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + endIndex);
				int code = conn.getResponseCode();
				// Any code other than 206 means the Range header was not honoured, so the range is
				// marked failed instead of being written at its offset.
				if (code == 206) {
					RandomAccessFile raf = new RandomAccessFile(DownloadThread.sdcardpath + "tempht.apk", "rwd");
					InputStream is = null;
					try {
						is = conn.getInputStream();
						raf.seek(startIndex);
						byte[] buffer = new byte[1024];
						int len;
						while ((len = is.read(buffer)) != -1) {
							// The counter file is reopened and rewritten from its start after
							// every chunk. Because total only grows, the new digits always cover
							// the old ones. Mode "rwd" pushes each update to storage, so a crash
							// still leaves a resume point.
							RandomAccessFile fos = new RandomAccessFile(
									DownloadThread.sdcardpath + threadId + ".txt", "rwd");
							raf.write(buffer, 0, len);
							total = total + len;
							fos.write(String.valueOf(total).getBytes());
							fos.close();
							Message msgProgress = new Message();
							msgProgress.what = 5;
							// Scales this thread's count as if its range were one threadCount-th
							// of the file, so each message shows one worker's own percentage.
							// Example: 100000 bytes of a 1000000-byte file gives
							// 100000*100*5/1000000 = 50.
							String intProgress = String.valueOf((((double) total * 100 * DownloadThread.threadCount) / ((double) DownloadThread.fileleng)));
							String intfileleng = String.valueOf(((double) DownloadThread.fileleng / 1048576));

							msgProgress.obj = "文件大小:" + FlieSever.GetSplit(intfileleng, 2) + "MB 下载进度:"
									+ FlieSever.GetSplit(intProgress, 2) + "%";
							myhandler.sendMessage(msgProgress);
						}
					} finally {
						conn.disconnect();
						raf.close();
						if (is != null) {
							is.close();
						}
					}
					System.out.println("线程" + threadId + " 下载完毕");
				} else {
					failed = true;
					System.out.println("线程" + threadId + " 下载失败");
				}
			} catch (Exception e) {
				failed = true;
				e.printStackTrace();
			} finally {
				// The last thread to finish cleans up and hands over the finished file
				synchronized (DownloadThread.class) {
					runthread--;
					// Only the worker that brings the count to zero gets here. Resetting runthread
					// and failed lets a later load start clean.
					if (runthread == 0) {
						int i = 0;
						for (i = 1; i <= threadCount; i++) {
							File f = new File(DownloadThread.sdcardpath + i + ".txt");
							f.delete();
							System.out.println("删除线程" + threadId + "临时文件完毕");
						}
						runthread = threadCount;
						boolean complete = !failed;
						failed = false;
						Message msg = new Message();
						if (complete) {
							msg.what = 3;
							File file00 = new File(DownloadThread.sdcardpath + "tempht.apk");
							File file01 = new File(DownloadThread.sdcardpath + "cms.apk");
							file00.renameTo(file01);
							// On API 14 and below the installer opens directly and no message is
							// sent; on newer versions MyHandler gets message 3 with the saved
							// path.
							if (Build.VERSION.SDK_INT <= 14) {
								Intent intent = new Intent();
								intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								intent.setAction(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(file01), "application/vnd.android.package-archive");
								context.startActivity(intent);
							} else {
								msg.obj = "已成功下载到\n" + DownloadThread.sdcardpath + "cms.apk";
								myhandler.sendMessage(msg);
							}
						} else {
							// Message 4 reports that at least one range failed; tempht.apk is left
							// unrenamed.
							msg.what = 4;
							msg.obj = "下载更新失败3";
							myhandler.sendMessage(msg);
						}
					}
				}
			}
		}
	}
}

/*
 * Downloads the archive whose address is stored in the startpicurl setting into an app cache
 * folder on external storage, then unpacks it there. onHandleIntent runs on the IntentService
 * worker thread, prepares the folder and calls downloadFile, which streams the body to disk and
 * then hands the saved file to unzipFile.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.activity.SettingsPrefs;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class DownLoadZip extends IntentService {

	public DownLoadZip() {
		super("DownLoadZip");
	}

	/**
	 * 下载文件
	 *
	 * @param url 文件路径
	 * @param dirpath 保存文件的文件夹路径
	 */
	private void downloadFile(String url, String dirpath) {
		URL urlCon = null;
		URLConnection con = null;
		InputStream input = null;
		OutputStream out = null;
		File file = null;

		byte[] buffer = new byte[1024];
		int len = -1;
		try {
			// The saved name is the text after the last slash; for example a url ending in
			// /pics/start.zip is saved as start.zip inside dirpath.
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			file = new File(dirpath + File.separator + fileName);

			urlCon = new URL(url);
			con = urlCon.openConnection();
			con.connect();

			input = con.getInputStream();

			out = new FileOutputStream(file);
			// Copies in 1024-byte chunks; read returns -1 only at the end of the stream.
			while ((len = input.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			if (out != null) {
				try {
					out.flush();
					out.close();
					// Unzipping runs whenever the output file was opened, after it is flushed and
					// closed; an IOException from unzipFile is printed like the download errors.
					unzipFile(file.getAbsolutePath(), dirpath);
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
	}

	/**
	 * @param zipFileName
	 * @param path
	 * @throws IOException
	 * @Description: 解压缩zip文件到指定目录
	 */
	public void unzipFile(String zipFileName, String path) throws IOException {
		File zipfile = new File(zipFileName);
		// When the file does not exist the method returns without doing anything and without an
		// exception.
		if(zipfile.exists()  ) {
			ZipFile zipFile = new ZipFile(zipfile);
			// ZipInputStream only walks the entry list; the bytes of each entry are read through
			// zipFile.getInputStream.
			ZipInputStream in = new ZipInputStream(new FileInputStream(zipfile));
			try {
			// The canonical target plus a trailing separator is the prefix each extracted path
			// must start with; the separator stops a sibling folder such as caibo2 from passing
			// for caibo.
			String targetDir = new File(path).getCanonicalPath() + File.separator;
			ZipEntry entry = null;
			while ((entry = in.getNextEntry()) != null) {
				System.out.println("解压缩" + entry.getName() + "文件");
				File targetFile = new File(path + File.separator + entry.getName());
				// entries that would land outside the target directory are skipped
				if (!targetFile.getCanonicalPath().startsWith(targetDir)) {
					continue;
				}
				if (entry.isDirectory()) {
					targetFile.mkdirs();
					continue;
				}
				if (!targetFile.getParentFile().exists()) {
					targetFile.getParentFile().mkdirs();
				}
				if (!targetFile.exists()) {
					targetFile.createNewFile();
				}
				InputStream is = zipFile.getInputStream(entry);
				// An existing file at the target path is overwritten with the entry's contents.
				FileUtils.copyInputStreamToFile(is, targetFile);
				is.close();
			}
			} finally {
				try {
					in.close();
				} finally {
					zipFile.close();
				}
			}
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Stays empty when external storage is not mounted, and the folder is only created in the
		// mounted case.
		String dirPath ="";

		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File sdDir = getExternalCacheDir();
			dirPath = sdDir + "/sylevo/caibo";
			File file = new File(sdDir, "/sylevo/caibo");
			if(!file.exists()){
				file.mkdirs();
			}
		}
		String filepath = SettingsPrefs.getStringOrNull(getApplicationContext(),
				"startpicurl");
		String urlString = filepath;
		downloadFile(urlString ,dirPath);
	}
}

/*
 * Holds one banner parsed from a JSON string. linkType falls back to -1 when absent. A
 * JsonException stops filling at the failing key, so the later fields keep 0 or null, and the
 * partly filled object is still returned.
 */
package com.sylevo.net.model;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.json.JsonException;
import com.windo.common.util.json.JsonObjectWrapper;

public class BannerInfo {
	private int code;

	private int linkType;
	private String linkUrl;
	private String imageUrl;
	private String uploadTime;

	public BannerInfo() {
		super();
	}

	public static BannerInfo parse(String content) {
		BannerInfo banner = new BannerInfo();
		try {
			JsonObjectWrapper json = new JsonObjectWrapper(content);
			banner.code = json.getInt("code");
			banner.linkType = json.optInt("linkType", -1);
			banner.linkUrl = json.getString("linkUrl");
			banner.imageUrl = json.getString("imageUrl");
			banner.uploadTime = json.getString("uploadTime");
		} catch (JsonException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return banner;
	}

}

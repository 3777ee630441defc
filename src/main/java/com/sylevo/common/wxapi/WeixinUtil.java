package com.sylevo.common.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares through WeChat.
 */
public class WeixinUtil {

    private static final int THUMB_SIZE = 120;

    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.api = api;
    }

    public static boolean checkExists(Context context) {
        return WXAPIFactory.createWXAPI(context, MyConstants.WeChat_APP_ID).isWXAppInstalled();
    }

    /** Shares a web page to a chat, with the image at imagePath (may be null) as its thumbnail. */
    public void shareWeb(String imagePath, String title, String description, String url) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        Bitmap image = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (image != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}

/*
 * Wraps the WeChat open SDK: a static check for whether the app is installed, and sharing a web
 * page link with title, description and thumbnail through the IWXAPI passed to the constructor.
 */
package com.valrovo.expert.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {

    Context context;
    IWXAPI api;

    public WeChatShare(Context context, IWXAPI api) {
        this.context = context;
        this.api = api;
    }

    // 判断是否安装微信
    public static boolean isWeChatInstalled(Context context) {
        boolean result = true;
        // Creates a throwaway IWXAPI with no app id just for this check, independent of any
        // instance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        if (!api.isWXAppInstalled()) {
            result = false;
        }

        return result;
    }

    public boolean shareWebpage(Bitmap thumb, String title, String webpageUrl, String description, int sceneOrTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;


        if (thumb != null) {
            message.setThumbImage(thumb);
        } else {
            // With no thumbnail given, the app's share icon resource is decoded instead.
            message.setThumbImage(BitmapFactory.decodeResource(context.getResources(), AppUtils.getShareIcon()));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // 0 sends to a chat session; every other value posts to the timeline.
        req.scene = sceneOrTimeline == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        return api.sendReq(req);
    }
}

/*
 * Models one post, which may carry a reposted original, and exposes display text and flags from
 * loosely named public fields. Several getters return the first non-empty of two fields: topicid
 * or id, count_zf or count_zt, timeformate or date_created, and content or rec_content. getContent
 * and getRootContent both add a trailing space, turn face image tags into short [Fnn] codes
 * through replaceEmoticon, and then pass the result to downloadUrl.format. The isHave methods test
 * a single field for emptiness.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.sylevo.cp365.helper.downloadUrl;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tweet implements Serializable {
    /**
     * Matches only a whole face tag: an http host, an optional path tail, then
     * /style/images/faces/F, digits, gif and the closing quote-slash-bracket. It is compiled once
     * and shared by every call.
     */
    private static Pattern mEmoticonPattern = Pattern
            .compile("<img src=\"http://([\\w-]+\\.)+[\\w-]+(/[./?%&=]*)?/style/images/faces/F[0-9]+.gif\"/>");

    // 把表情图片标签替换成 [Fxx] 形式的短标记
    public static String replaceEmoticon(String str) {
        StringBuffer sb = new StringBuffer();
        Matcher m = mEmoticonPattern.matcher(str);
        int curPos = 0;
        while (m.find()) {
            int s = m.start();
            int e = m.end();
            // Skips empty or invalid matches, so curPos only moves forward and substring never
            // gets an end before its start.
            if (e <= s) {
                continue;
            }
            if (s < 0) {
                continue;
            }
            sb.append(str.substring(curPos, s));
            String gifStr = str.substring(s, e);
            // The matched tag always ends in F, the face number and the seven characters .gif"/>,
            // so the last F marks the start of the face code.
            int pos = gifStr.lastIndexOf('F');
            gifStr = gifStr.substring(pos, gifStr.length() - 7);
            sb.append("[");
            sb.append(gifStr);
            sb.append("]");
            curPos = e;
        }
        if (curPos < str.length()) {
            sb.append(str.subSequence(curPos, str.length()));
        }
        return sb.toString();
    }

    public String attach_type;
    public String topicid;
    public String content;
    public String count_pl;
    public String count_zf;
    public String count_sc;
    public String attach_small;
    public String lottery_id;
    public String count_dz;
    public String attach;
    public String isCc;
    private String id;
    public String nick_name;
    public String image_b;
    public String timeformate;
    public String blogtype;
    private String count_zt;
    private String date_created;

    public String getTopicid() {
        return TextUtils.isEmpty(topicid) ? id : topicid;
    }

    public String getRetweetCount() {
        return TextUtils.isEmpty(count_zf) ? count_zt : count_zf;
    }

    public String getFormateTime() {
        return TextUtils.isEmpty(timeformate) ? date_created : timeformate;
    }

    public String getContent() {
        String c = TextUtils.isEmpty(content) ? rec_content : content;
        c = c + " ";
        c = replaceEmoticon(c);
        return downloadUrl.format(c);
    }

    public String getRootContent() {
        // Optional turns a null content_ref into an empty string, so replaceEmoticon receives a
        // single space instead of null.
        String c = Optional.fromNullable(content_ref).or("");
        c = c + " ";
        c = replaceEmoticon(c);
        return downloadUrl.format(c);
    }

    public String vip;
    public String image_s;
    public String issue;

    public String lottery_id_ref;
    public String count_pl_ref;
    public String mid_image;
    public String mid_image_ref;
    public String nick_name_ref;
    public String news_type;
    public String count_sc_ref;
    public String newstitle;
    public String type_news1;
    public String source;
    public String count_zf_ref;
    public String oriDelFlag;
    public String oriDelMsg;
    public String attach_type_ref;
    public String intro;
    public String praisestate;
    private String rec_content;
    public String content_ref;
    public String userid;
    public String attach_ref;
    public String date_created_ref;
    public String attach_small_ref;
    public String topicid_ref;
    public String orignal_id; // 被转发id，用0表示没有被转发
    public String blogCount;

    public String type;
    public String source_ref;

    public boolean isHaveImage() {
        return TextUtils.isEmpty(attach) ? false : true;
    }

    public boolean isHaveRootImage() {
        return TextUtils.isEmpty(attach_ref) ? false : true;
    }

    public boolean isHaveRoot() {
        // isEmpty runs first, so a null orignal_id never reaches equals. An empty value and "0"
        // both count as no original.
        return TextUtils.isEmpty(orignal_id) || orignal_id.equals("0") ? false : true;
    }
}

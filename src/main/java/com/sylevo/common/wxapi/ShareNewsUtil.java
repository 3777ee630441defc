/*
 * Shares a web page to WeChat with the values gathered by a Builder, either directly or through a
 * share panel. create() wraps the Builder itself, so each share reads the Builder's fields at that
 * moment, and setters called after create() still take effect. Both direct shares go through
 * share(), differing only in the scene number passed to WeChatShare. show() maps panel taps to
 * those shares or to the invitation screen.
 */
package com.sylevo.common.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.InvitationActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.expert.customview.SharePopup;
import com.valrovo.expert.util.WeChatShare;

/**
 * Shares a page (title, content, URL, thumbnail) to a WeChat chat or to the moments, either at once
 * or from the share panel, whose address book button opens the invitation screen with the message
 * text. Built with {@link Builder}.
 */
public class ShareNewsUtil {

    /** Told the id of the panel button that was tapped. */
    public interface ClickCallback {
        /**
         * Receives the view id of the tapped panel item before the panel runs its own action for
         * it.
         */
        void onClick(int code);
    }

    private final Builder builder;

    private ShareNewsUtil(Builder builder) {
        this.builder = builder;
    }

    public void shareFriend() {
        share(0);
    }

    public void shareCircle() {
        share(1);
    }

    public void show(View parent) {
        SharePopup popup = new SharePopup(builder.context, new ItemClickListener() {
            @Override
            public void onclick(View view, int code) {
                // When set, the callback sees every tap, including ids the chain below does not
                // handle.
                if (builder.clickCallback != null) {
                    builder.clickCallback.onClick(code);
                }
                if (code == R.id.ball_share_wechat_tv) {
                    shareFriend();
                } else if (code == R.id.ball_share_circle_tv) {
                    shareCircle();
                } else if (code == R.id.ball_share_addressbook_tv) {
                    // The invitation screen gets the invitation type and message text as set on
                    // the Builder; either is null if it was never set.
                    InvitationActivity.start(builder.context, builder.invitationType, builder.messageText);
                }
            }
        });
        // Visibility values are View constants. The QQ setting defaults to View.VISIBLE and the
        // address book setting to View.GONE, unless the Builder set them otherwise.
        popup.setQqVisibility(builder.qqVisible);
        popup.setAddressBookVisibility(builder.addressbookVisible);
        popup.show(parent);
    }

    /**
     * A new WeChat API object is created for each share with the registered app id. shareFriend
     * passes scene 0 and shareCircle passes scene 1.
     */
    private void share(int scene) {
        new WeChatShare(builder.context, WXAPIFactory.createWXAPI(builder.context, MyConstants.WeChat_APP_ID))
                .shareWebpage(builder.bitmap, builder.title, builder.shareUrl, builder.content, scene);
    }

    public static class Builder {
        private final Context context;
        private String content;
        private String shareUrl;
        private String title;
        private Bitmap bitmap;
        private String qqCover;
        private int qqVisible = View.VISIBLE;
        private int addressbookVisible = View.GONE;
        private String invitationType;
        private String shareType;
        private String fromType;
        private String messageText;
        private ClickCallback clickCallback;

        /**
         * The context is the only required value. It is used to build the panel, the WeChat API
         * and the invitation screen.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareBitMap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setQQCover(String qqCover) {
            this.qqCover = qqCover;
            return this;
        }

        public Builder setQQVisible(int visibility) {
            this.qqVisible = visibility;
            return this;
        }

        public Builder setAddressbookVisible(int visibility) {
            this.addressbookVisible = visibility;
            return this;
        }

        public Builder setInvitationType(String invitationType) {
            this.invitationType = invitationType;
            return this;
        }

        public Builder setShareType(String shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setFromType(String fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setClickCallback(ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        /**
         * Hands this Builder over without copying it, so further instances created from it share
         * its state.
         */
        public ShareNewsUtil create() {
            return new ShareNewsUtil(this);
        }
    }
}

/*
 * Stand-in for Tencent LiteAV's video view (com.tencent.rtmp.ui.TXCloudVideoView), which no
 * registry here serves: an empty frame where the stand-in player, having no stream, draws
 * nothing.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }
}

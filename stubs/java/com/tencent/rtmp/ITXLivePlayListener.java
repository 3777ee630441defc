/*
 * Stand-in for Tencent LiteAV's player listener (com.tencent.rtmp), which no registry here
 * serves: the events TXLivePlayer reports.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}

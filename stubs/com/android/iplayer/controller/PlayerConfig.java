// Stand-in for the iplayer library's player config (whether playback starts once prepared).
package com.android.iplayer.controller;

import android.content.Context;

public class PlayerConfig {
    private boolean autoPlay = true;

    public PlayerConfig(Context context) {
    }

    public PlayerConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}

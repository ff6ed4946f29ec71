// Stand-in for the iplayer library's gesture layer (seek, volume, brightness); the stand-in takes no gestures.
package com.android.iplayer.widget.controls;

import android.content.Context;

public class GestureView extends ControlView {
    public GestureView(Context context) {
        super(context);
    }
}

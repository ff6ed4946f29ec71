// Stand-in for the iplayer library's player states (com.android.iplayer is not served here).
package com.android.iplayer.model;

public enum PlayerState {
    STATE_RESET,
    STATE_PREPARE,
    STATE_START,
    STATE_PAUSE,
    STATE_COMPLETION,
    STATE_ERROR,
    STATE_DESTROY
}

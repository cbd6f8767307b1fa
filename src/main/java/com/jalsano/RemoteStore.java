package com.jalsano;

import android.content.Context;

/** Store of the user's remotes; the remote screen only creates it. */
public class RemoteStore {
    public RemoteStore(Context context) {
    }
}

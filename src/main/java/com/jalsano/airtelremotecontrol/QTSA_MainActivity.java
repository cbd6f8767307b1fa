package com.jalsano.airtelremotecontrol;

/** The main remotes screen: the select screen, opened with RemoteCodes.isMainRemote set. */
public class QTSA_MainActivity extends QTSA_SelecActivity {
}

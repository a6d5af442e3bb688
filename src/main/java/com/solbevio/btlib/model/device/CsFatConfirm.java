package com.solbevio.btlib.model.device;

/**
 * The model {@code CsBtUtil_v11.OnBluetoothListener.matchUserMsg} receives. The scale protocol
 * used here sends no user-match message, so it carries nothing.
 */
public class CsFatConfirm {
}

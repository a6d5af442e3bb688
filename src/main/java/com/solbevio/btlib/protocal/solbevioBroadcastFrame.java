package com.solbevio.btlib.protocal;

/**
 * The model {@code CsBtUtil_v11.OnBluetoothListener.broadcastSolbevioData} receives. The scale
 * link here works over GATT only, so it carries nothing.
 */
public class solbevioBroadcastFrame {
}

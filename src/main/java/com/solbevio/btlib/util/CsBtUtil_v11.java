package com.solbevio.btlib.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.aliStraightFrame;
import com.solbevio.btlib.protocal.iStraightFrame;
import com.solbevio.btlib.protocal.okCloudStraightFrame;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.protocal.solbevioStraightFrame;
import com.solbevio.btlib.protocal.straightFrameFactory;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

/**
 * The link to the paired body-fat scale over Android's Bluetooth LE GATT API: connects to the
 * bonded scale, turns on its weight notifications, decodes them and writes command frames.
 */
public class CsBtUtil_v11 {
    private static final String TAG = "CsBtUtil_v11";

    private static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Values of getCurBluetoothState()
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_DISCONNECTED = 2;
    public static final int STATE_CONNECTED = 5;

    private OnBluetoothListener listener;
    /** Application context: opens GATT connections. */
    private Context context;
    /** The context the receiver is registered with, null when it is not. */
    private Context receiverContext;
    private volatile int state;

    /** The connection being made or held, null when there is none. */
    private BluetoothGatt gatt;
    private LinkCallback linkCallback;
    private BluetoothGattCharacteristic writeChar;
    /** Protocol of the last frame the scale sent; writes use it too. */
    private volatile Protocal_Type protocalType = Protocal_Type.OKOK;

    /** Frames waiting to be written: GATT takes one write at a time. */
    private final ArrayDeque<byte[]> writeQueue = new ArrayDeque<byte[]>();
    private boolean writing = false;

    public CsBtUtil_v11() {
        state = adapterState();
    }

    public void setBluetoothListener(OnBluetoothListener listener) {
        this.listener = listener;
    }

    /**
     * 0 off, 1 on without a link, 2 a link dropped, 5 connected and ready to write.
     */
    public int getCurBluetoothState() {
        // The adapter is the truth for on and off, even when no broadcast told us.
        if (!isBluetoothEnable()) {
            return STATE_OFF;
        }
        if (state == STATE_OFF) {
            return STATE_ON;
        }
        return state;
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the system to turn Bluetooth on.
     */
    public void openBluetooth(Context context) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Listens for the adapter turning on and off; also keeps the context autoConnect needs.
     */
    public void registerReceiver(Context context) {
        this.context = context.getApplicationContext();
        if (receiverContext != null) {
            return;
        }
        receiverContext = this.context;
        receiverContext.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterReceiver(Context context) {
        if (receiverContext == null) {
            return;
        }
        receiverContext.unregisterReceiver(stateReceiver);
        receiverContext = null;
    }

    /**
     * Connects to the paired scale (the first bonded device) unless a connection is already
     * being made or held.
     */
    public synchronized void autoConnect() {
        if (gatt != null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded == null || bonded.isEmpty()) {
            Log.i(TAG, "autoConnect: no paired scale");
            return;
        }
        BluetoothDevice device = bonded.iterator().next();
        Log.i(TAG, "autoConnect: " + device.getAddress());
        linkCallback = new LinkCallback();
        gatt = device.connectGatt(context, false, linkCallback);
    }

    /**
     * Gives up a connection attempt that has not connected yet; a live connection stays.
     */
    public synchronized void stopAutoConnect() {
        if (gatt == null || state == STATE_CONNECTED) {
            return;
        }
        releaseGatt();
        state = adapterState();
    }

    public boolean isConnected() {
        return getCurBluetoothState() == STATE_CONNECTED;
    }

    /**
     * Writes settings data (e.g. the unit command {0x01, unit}) to the scale.
     */
    public void syncCloudData(byte[] data) {
        if (!isConnected()) {
            return;
        }
        write(currentFrame().encodeCloudData(data));
    }

    /**
     * Writes the current time to the scale.
     */
    public void syncTime2Scale() {
        if (!isConnected()) {
            return;
        }
        write(currentFrame().encodeTime(new Date()));
    }

    /**
     * Drops any connection without reporting it.
     */
    public synchronized void closeGATT() {
        releaseGatt();
        state = adapterState();
    }

    /**
     * Drops any connection; forced also turns the adapter off.
     */
    public void closeBluetooth(boolean forced) {
        closeGATT();
        if (forced) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.disable();
            }
        }
    }

    private int adapterState() {
        return isBluetoothEnable() ? STATE_ON : STATE_OFF;
    }

    private iStraightFrame currentFrame() {
        return straightFrameFactory.getInstance(protocalType);
    }

    /**
     * The protocol a frame's header names, null for an unknown header.
     */
    private static Protocal_Type typeOf(byte header) {
        if (header == solbevioStraightFrame.HEADER) {
            return Protocal_Type.OKOK;
        } else if (header == okCloudStraightFrame.HEADER) {
            return Protocal_Type.OKOKCloud;
        } else if (header == aliStraightFrame.HEADER) {
            return Protocal_Type.ALIBABA;
        }
        return null;
    }

    /**
     * Closes the held gatt; its callback is muted first, so the disconnect it may still report is
     * not taken for a dropped link.
     */
    private synchronized void releaseGatt() {
        if (linkCallback != null) {
            linkCallback.active = false;
            linkCallback = null;
        }
        BluetoothGatt old = gatt;
        gatt = null;
        clearWrites();
        if (old != null) {
            old.disconnect();
            old.close();
        }
    }

    private synchronized void clearWrites() {
        writeChar = null;
        writeQueue.clear();
        writing = false;
    }

    private synchronized void write(byte[] frame) {
        writeQueue.add(frame);
        writeNext();
    }

    /**
     * Starts the next queued write unless one is under way.
     */
    private synchronized void writeNext() {
        while (!writing && !writeQueue.isEmpty() && gatt != null && writeChar != null) {
            byte[] frame = writeQueue.poll();
            writing = true;
            writeChar.setValue(frame);
            if (!gatt.writeCharacteristic(writeChar)) {
                Log.w(TAG, "write failed");
                writing = false;
            }
        }
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (adapterState == BluetoothAdapter.STATE_OFF) {
                state = STATE_OFF;
                if (listener != null) {
                    listener.BluetoothTurnOff();
                }
            } else if (adapterState == BluetoothAdapter.STATE_ON) {
                state = STATE_ON;
                if (listener != null) {
                    listener.BluetoothTurnOn();
                }
            }
        }
    };

    /**
     * Callback of one connection; muted once that connection is given up.
     */
    private class LinkCallback extends BluetoothGattCallback {
        volatile boolean active = true;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!active) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "connected, discovering services");
                if (!gatt.discoverServices()) {
                    Log.w(TAG, "discoverServices failed");
                    gatt.disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(TAG, "disconnected, status " + status);
                synchronized (CsBtUtil_v11.this) {
                    active = false;
                    if (linkCallback == this) {
                        linkCallback = null;
                        CsBtUtil_v11.this.gatt = null;
                        clearWrites();
                    }
                    state = STATE_DISCONNECTED;
                }
                gatt.close();
                if (listener != null) {
                    listener.bluetoothStateChange(STATE_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!active) {
                return;
            }
            BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? gatt.getService(SERVICE_UUID) : null;
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
            BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_UUID);
            if (notify == null || write == null) {
                Log.w(TAG, "scale service not found, status " + status);
                gatt.disconnect();
                return;
            }
            if (!gatt.setCharacteristicNotification(notify, true)) {
                Log.w(TAG, "notifications refused");
                gatt.disconnect();
                return;
            }
            synchronized (CsBtUtil_v11.this) {
                writeChar = write;
            }
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG_UUID);
            if (config == null) {
                ready();
                return;
            }
            // Ready once the scale has taken the descriptor write (onDescriptorWrite).
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!gatt.writeDescriptor(config)) {
                Log.w(TAG, "descriptor write failed");
                ready();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (!active || !CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(TAG, "descriptor write status " + status);
            }
            ready();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (!active) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(TAG, "write status " + status);
            }
            synchronized (CsBtUtil_v11.this) {
                writing = false;
                writeNext();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (!active || !NOTIFY_UUID.equals(characteristic.getUuid())) {
                return;
            }
            received(value);
        }

        /**
         * Before API 33 the system calls only this form.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        /**
         * Notifications on and write channel found: the link is ready.
         */
        private void ready() {
            BluetoothGattCharacteristic write;
            synchronized (CsBtUtil_v11.this) {
                if (!active || writeChar == null) {
                    return;
                }
                write = writeChar;
                state = STATE_CONNECTED;
            }
            Log.i(TAG, "scale ready");
            if (listener != null) {
                listener.bluetoothStateChange(STATE_CONNECTED);
                listener.bluetoothWriteChannelDone(write);
            }
        }

        private void received(byte[] value) {
            if (value == null || value.length == 0) {
                return;
            }
            Protocal_Type type = typeOf(value[0]);
            if (type == null) {
                return;
            }
            protocalType = type;
            CsFatScale scale = straightFrameFactory.getInstance(type).decode(value);
            if (scale != null && listener != null) {
                listener.specialFatScaleInfo(scale);
            }
        }
    }

    public enum Protocal_Type {
        OKOK, OKOKCloud, ALIBABA
    }

    public interface OnBluetoothListener {
        void matchUserMsg(CsFatConfirm confirm);

        void specialFatScaleInfo(CsFatScale scale);

        void bluetoothWriteChannelDone(BluetoothGattCharacteristic writeChar);

        void broadcastSolbevioData(solbevioBroadcastFrame frame);

        void BluetoothTurnOff();

        void BluetoothTurnOn();

        void bluetoothStateChange(int state);
    }
}

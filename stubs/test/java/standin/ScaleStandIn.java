package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the paired Bluetooth body-fat scale (a device that can't be had) under
 * Robolectric's Bluetooth shadows: it is the bonded device, answers the app's GATT connection
 * with the fff0 service, sends weight frames it encodes itself (header 0xCA, the layout in
 * iStraightFrame) and records every frame the app writes to it.
 */
public class ScaleStandIn {
    public static final String ADDRESS = "AA:BB:CC:DD:EE:FF";
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothDevice device;
    /** The connection answered last, null before answerConnection. */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private final List<byte[]> written = new ArrayList<byte[]>();

    /**
     * Turns the adapter on and makes this scale its one bonded device.
     */
    public BluetoothDevice pair() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Body Fat Scale");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    /**
     * Turns the adapter on or off and sends the ACTION_STATE_CHANGED broadcast the system would,
     * then runs the main looper so receivers get it.
     */
    public static void setBluetoothOn(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        Intent intent = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the app's latest connectGatt is still open and not answered yet.
     */
    public boolean hasPendingConnection() {
        BluetoothGatt latest = latestGatt();
        return latest != null && latest != gatt && !shadowOf(latest).isClosed();
    }

    /**
     * Answers the app's latest connectGatt: offers the fff0 service (notify fff1 with its 0x2902
     * descriptor, write fff2), allows notifications and reports the link up. The app then
     * discovers services, enables notifications and writes, all inside this call.
     */
    public void answerConnection() {
        if (!hasPendingConnection()) {
            throw new IllegalStateException("the app has no open, unanswered connectGatt to this scale");
        }
        BluetoothGatt latest = latestGatt();
        ShadowBluetoothGatt shadowGatt = shadowOf(latest);
        shadowGatt.setGattCallback(new Recorder(shadowGatt.getGattCallback()));

        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notifyChar = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic writeChar = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notifyChar);
        service.addCharacteristic(writeChar);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyChar);

        gatt = latest;
        notify = notifyChar;
        shadowGatt.notifyConnection(ADDRESS);
    }

    /**
     * Sends a live (history flag 0) weight frame.
     */
    public void sendWeight(double kg, float ohm, boolean locked, Date weighed) {
        sendFrame(weightFrame(kg, ohm, locked, false, weighed));
    }

    /**
     * Sends any bytes as a notification on fff1.
     */
    public void sendFrame(byte[] frame) {
        if (gatt == null) {
            throw new IllegalStateException("no connection answered yet");
        }
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
    }

    /**
     * Drops the link as a scale walking out of range would.
     */
    public void drop() {
        if (gatt == null) {
            throw new IllegalStateException("no connection answered yet");
        }
        shadowOf(gatt).notifyDisconnection(ADDRESS);
    }

    /**
     * Every frame the app wrote to fff2, oldest first, over all connections.
     */
    public List<byte[]> writtenFrames() {
        return new ArrayList<byte[]>(written);
    }

    /**
     * A 15-byte weight frame with header 0xCA: type 0x10, weight in 0.01 kg and impedance in
     * 0.1 ohm (big-endian), lock flag, history flag, date (year-2000, month, day, hour, minute,
     * second), XOR of the 14 bytes before it.
     */
    public static byte[] weightFrame(double kg, float ohm, boolean locked, boolean history, Date weighed) {
        int weight = (int) Math.round(kg * 100);
        int impedance = Math.round(ohm * 10);
        Calendar c = Calendar.getInstance();
        c.setTime(weighed);
        byte[] frame = new byte[15];
        frame[0] = (byte) 0xCA;
        frame[1] = 0x10;
        frame[2] = (byte) (weight >> 8);
        frame[3] = (byte) weight;
        frame[4] = (byte) (impedance >> 8);
        frame[5] = (byte) impedance;
        frame[6] = (byte) (locked ? 1 : 0);
        frame[7] = (byte) (history ? 1 : 0);
        frame[8] = (byte) (c.get(Calendar.YEAR) - 2000);
        frame[9] = (byte) (c.get(Calendar.MONTH) + 1);
        frame[10] = (byte) c.get(Calendar.DAY_OF_MONTH);
        frame[11] = (byte) c.get(Calendar.HOUR_OF_DAY);
        frame[12] = (byte) c.get(Calendar.MINUTE);
        frame[13] = (byte) c.get(Calendar.SECOND);
        for (int i = 0; i < 14; i++) {
            frame[14] ^= frame[i];
        }
        return frame;
    }

    private BluetoothGatt latestGatt() {
        if (device == null) {
            return null;
        }
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return gatts.isEmpty() ? null : gatts.get(gatts.size() - 1);
    }

    /**
     * Sits between the shadow gatt and the app's callback: passes every event on and records
     * the frames the app writes to fff2 (the shadow itself keeps only the latest).
     */
    private class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Recorder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (WRITE_UUID.equals(c.getUuid()) && c.getValue() != null) {
                written.add(c.getValue().clone());
            }
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            app.onCharacteristicChanged(g, c, value);
        }
    }
}

/*
 * Reads and writes the byte frames of the scale link. decode checks a 15-byte weight frame's
 * length, header, type byte and XOR checksum, then unpacks weight, impedance, flags and date into
 * a CsFatScale. encodeCloudData and encodeTime build a payload and pass it to encode, which adds
 * header, command, length and a trailing XOR. The header field is the only state, so one instance
 * serves exactly one protocol.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;

import java.util.Calendar;
import java.util.Date;

/**
 * Frames of the OKOK protocol (header 0xCA); the layout is documented in {@link iStraightFrame}.
 * The other protocols use this class with another header.
 */
public class solbevioStraightFrame implements iStraightFrame {
    public static final byte HEADER = (byte) 0xCA;

    private static final byte TYPE_WEIGHT = 0x10;
    private static final byte CMD_CLOUD_DATA = 0x20;
    private static final byte CMD_TIME = 0x30;
    private static final int WEIGHT_FRAME_LENGTH = 15;

    private final byte header;

    public solbevioStraightFrame() {
        this(HEADER);
    }

    /**
     * The same frames with another header (okCloudStraightFrame, aliStraightFrame).
     */
    solbevioStraightFrame(byte header) {
        this.header = header;
    }

    @Override
    public CsFatScale decode(byte[] frame) {
        // A null frame, or one of any other length, returns null before any byte is read, so the
        // fixed indexes below stay in bounds.
        if (frame == null || frame.length != WEIGHT_FRAME_LENGTH) {
            return null;
        }
        if (frame[0] != header || frame[1] != TYPE_WEIGHT) {
            return null;
        }
        // The checksum covers bytes 0..13 and is compared with byte 14, so a change to any of
        // those bytes makes decode return null.
        if (xor(frame, WEIGHT_FRAME_LENGTH - 1) != frame[WEIGHT_FRAME_LENGTH - 1]) {
            return null;
        }
        // Example: bytes 0x1C 0x84 give 7300, so 73.00 kg; impedance bytes 0x13 0x88 give 5000, so
        // 500.0 ohm.
        double weight = unsigned16(frame, 2) / 100.0;
        float impedance = unsigned16(frame, 4) / 10f;
        byte lockFlag = frame[6];
        // Only the value 1 marks history; any other byte reads as a live reading.
        boolean history = frame[7] == 1;

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's milliseconds, so two decodes of the same frame give
        // equal dates; the default time zone applies.
        calendar.clear();
        // The month byte is 1-12 but Calendar months start at 0, hence the minus 1; the year is
        // 2000 plus the unsigned byte.
        calendar.set(2000 + (frame[8] & 0xFF), (frame[9] & 0xFF) - 1, frame[10] & 0xFF,
                frame[11] & 0xFF, frame[12] & 0xFF, frame[13] & 0xFF);
        return new CsFatScale(weight, impedance, lockFlag, history, calendar.getTime());
    }

    @Override
    public byte[] encodeCloudData(byte[] data) {
        // Null data becomes an empty payload, which gives a 4-byte frame: header, 0x20, length 0,
        // checksum.
        return encode(CMD_CLOUD_DATA, data == null ? new byte[0] : data);
    }

    @Override
    public byte[] encodeTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        byte[] payload = new byte[6];
        payload[0] = (byte) (calendar.get(Calendar.YEAR) - 2000);
        payload[1] = (byte) (calendar.get(Calendar.MONTH) + 1);
        payload[2] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        payload[3] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        payload[4] = (byte) calendar.get(Calendar.MINUTE);
        payload[5] = (byte) calendar.get(Calendar.SECOND);
        return encode(CMD_TIME, payload);
    }

    /**
     * header, command, length, payload, XOR of all bytes before the checksum.
     */
    private byte[] encode(byte command, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = header;
        frame[1] = command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        // Example for that empty frame with header 0xCA: 0xCA ^ 0x20 ^ 0x00 = 0xEA.
        frame[frame.length - 1] = xor(frame, frame.length - 1);
        return frame;
    }

    /**
     * XOR of the first count bytes.
     */
    private static byte xor(byte[] bytes, int count) {
        byte sum = 0;
        for (int i = 0; i < count; i++) {
            sum ^= bytes[i];
        }
        return sum;
    }

    private static int unsigned16(byte[] bytes, int offset) {
        // The masks keep both bytes unsigned, so 0xFF 0xFF gives 65535 rather than a negative
        // number.
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }
}

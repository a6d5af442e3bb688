package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;

import java.util.Date;

/**
 * The frames of one scale protocol: decodes what the scale notifies, encodes what the app writes.
 *
 * <p>Frame layout (all protocols; only the header byte differs):
 *
 * <p>Scale to app (notification on fff1), a weight frame of 15 bytes:
 * <pre>
 * [0]      header
 * [1]      0x10, weight frame
 * [2..3]   weight in 0.01 kg, unsigned big-endian
 * [4..5]   impedance in 0.1 ohm, unsigned big-endian
 * [6]      lock flag: 1 locked, 0 live
 * [7]      history flag: 1 = a stored reading sent later
 * [8..13]  weighing date: year-2000, month 1-12, day, hour, minute, second
 * [14]     XOR of bytes 0..13
 * </pre>
 *
 * <p>App to scale (write on fff2):
 * <pre>
 * [0]           header
 * [1]           command: 0x20 settings data (syncCloudData), 0x30 time
 * [2]           payload length n
 * [3..3+n-1]    payload
 * [3+n]         XOR of all bytes before it
 * </pre>
 * The settings payload is what the caller hands in (the unit command is {0x01, unit}); the time
 * payload is 6 bytes: year-2000, month 1-12, day, hour, minute, second.
 *
 * <p>The header tells the protocol: 0xCA OKOK ({@link solbevioStraightFrame}), 0xCB OKOKCloud
 * ({@link okCloudStraightFrame}), 0xCC ALIBABA ({@link aliStraightFrame}).
 */
public interface iStraightFrame {

    /**
     * Decodes a weight frame; null when the frame is not a whole, valid weight frame of this
     * protocol (wrong length, type, header or checksum).
     */
    CsFatScale decode(byte[] frame);

    /**
     * Wraps settings data (command 0x20) in a frame.
     */
    byte[] encodeCloudData(byte[] data);

    /**
     * Builds the time frame (command 0x30) for the given date.
     */
    byte[] encodeTime(Date date);
}

package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;

import java.util.Date;

/**
 * Frames of the OKOKCloud protocol: the OKOK layout with header 0xCB. It hands the work to a
 * solbevioStraightFrame with that header rather than extending it, since straightFrameFactory
 * tells the protocols apart with instanceof.
 */
public class okCloudStraightFrame implements iStraightFrame {
    public static final byte HEADER = (byte) 0xCB;

    private final solbevioStraightFrame frame = new solbevioStraightFrame(HEADER);

    @Override
    public CsFatScale decode(byte[] bytes) {
        return frame.decode(bytes);
    }

    @Override
    public byte[] encodeCloudData(byte[] data) {
        return frame.encodeCloudData(data);
    }

    @Override
    public byte[] encodeTime(Date date) {
        return frame.encodeTime(date);
    }
}

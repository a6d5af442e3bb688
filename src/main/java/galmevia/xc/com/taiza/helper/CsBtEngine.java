/*
 * Relays the Bluetooth utility's callbacks to one business listener, drops repeated locked scale
 * readings, and drives automatic reconnection. The constructor creates a utility, stores it in a
 * static field and registers the engine as its callback. Each public method checks that field for
 * null before delegating to it. Turn-on and disconnect events call connectDevice when reconnection
 * is enabled, and state changes are then passed on to the listener.
 */
package galmevia.xc.com.taiza.helper;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.solbevio.btlib.model.device.CsFatConfirm;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.solbevioBroadcastFrame;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.code.util.LogUtil;

import java.util.Date;

public class CsBtEngine implements CsBtUtil_v11.OnBluetoothListener
{
    private static final String TAG = CsBtEngine.class.getSimpleName();
	private Context context;
	/**
	 * This field is static, so constructing another engine through the public constructor replaces
	 * the utility that every engine delegates to.
	 */
	private static CsBtUtil_v11 mCsBtUtil;
	private OnCsBtBusinessListerner listerner;
	private static CsBtEngine instance;
	/**
	 * Starts at construction time. It holds the weighing date of the last locked live reading that
	 * was passed on, and is used to drop repeats.
	 */
	private Date mLastWeightingDate = new Date();
	/**
	 * Controls both automatic reconnection and whether scale readings are delivered at all.
	 */
	private boolean isReconectable = true;
	public CsBtEngine(Context context) {
		this.context = context;
		mCsBtUtil = new CsBtUtil_v11();
		mCsBtUtil.setBluetoothListener(this);
	}

	/**
	 * The context is used only when the engine is first created. Later calls return the existing
	 * engine whatever context they pass.
	 */
	public static CsBtEngine getInstance(Context context)
	{
		if (instance == null) {
			synchronized (CsBtEngine.class) {
				if (instance == null){
					instance = new CsBtEngine(context);
				}
			}
		}
		return instance;
	}

	public int getCurBluetoothState() {
		// STATE_ON is reported while no utility exists, which is only before any engine has been
		// constructed.
		if(mCsBtUtil==null)
			return CsBtUtil_v11.STATE_ON;
		return mCsBtUtil.getCurBluetoothState();
	}

	/**
	 * 打开蓝牙
	 */
	public void openBluetooth(Context context) {
		 if(mCsBtUtil!=null)
			mCsBtUtil.openBluetooth(context);
	}

	/**
	 * 判断蓝牙的状态
	 */
	public boolean isBluetoothEnable() {
		if (mCsBtUtil == null)
			return false;
		return mCsBtUtil.isBluetoothEnable();
	}

	/**
	 * 关闭蓝牙通道
	 */
	public void closeGATT(boolean forced) {
		if (mCsBtUtil == null)
			return;
		mCsBtUtil.closeBluetooth(forced);
	}

	/**
	 * 注册广播
	 */
	public void registerReceiver(Context context) {
		if (mCsBtUtil == null)
			return;
		mCsBtUtil.registerReceiver(context);
	}

	/**
	 * 取消广播
	 */
	public void unregisterReceiver(Context context) {
		if (mCsBtUtil == null)
			return;
		mCsBtUtil.unregisterReceiver(context);
	}

	/**
	 * 停止重连线程
	 */
	public void stopAutoConnect() {
		if (mCsBtUtil == null)
			return;
		mCsBtUtil.stopAutoConnect();
	}

	/**
	 * 自动连接已绑定的设备
	 */
	public void connectDevice() {
		if (mCsBtUtil == null || !mCsBtUtil.isBluetoothEnable())
			return;
		LogUtil.i(TAG, "Connect Device");
		mCsBtUtil.autoConnect();
	}

	public boolean isConnected() {

		if (mCsBtUtil == null)
			return false;
		return mCsBtUtil.isConnected();
	}

	@Override
	public void matchUserMsg(CsFatConfirm state) {

	}

	@Override
	public void specialFatScaleInfo(CsFatScale scale)
	{

		// With reconnection disabled, every reading is dropped, including unlocked and history
		// data.
		if(!this.isReconectable) return;
		// For example, two locked live readings with the same weighing date: the first is passed
		// on and updates mLastWeightingDate, and the second is dropped. Unlocked or history
		// readings are always passed on.
		if(scale.getLockFlag()==1&&!scale.isHistoryData())
		{
			if(!scale.getWeighingDate().equals(mLastWeightingDate)) 
			{
				mLastWeightingDate = scale.getWeighingDate();
				if(listerner!=null) listerner.specialFatScaleInfo(scale);
			}
		}else{
			if (listerner != null)
				listerner.specialFatScaleInfo(scale);
		}

	}

	/**
	 * Sends the weight unit command (0x01, unit) to the connected scale.
	 */
	public void writeWeightUnit(byte weightUnit) {
		if (mCsBtUtil == null)
			return;
		if (!mCsBtUtil.isConnected())
			return;
		
		byte[] buffer = new byte[2];
		buffer[0] = 0x01;
		buffer[1] = weightUnit;
		mCsBtUtil.syncCloudData(buffer);
		mCsBtUtil.syncCloudData(buffer);
	}

	@Override
	public void bluetoothWriteChannelDone(BluetoothGattCharacteristic mWriteChar) {
		if (mCsBtUtil == null)
			return;
		// Once the utility reports that the write characteristic is ready, the scale's clock is
		// synchronised before any other traffic from this class.
		mCsBtUtil.syncTime2Scale();
	}

	@Override
	public void broadcastSolbevioData(solbevioBroadcastFrame cipseaFrame) {

	}

	@Override
	public void BluetoothTurnOff() {
		// The listener receives STATE_OFF on turn-off and STATE_ON on turn-on.
		this.stopAutoConnect();
		if(mCsBtUtil!=null)
			mCsBtUtil.closeGATT();
		if(listerner!=null)
			listerner.bluetoothStateChange(CsBtUtil_v11.STATE_OFF);
	}

    @Override
    public void BluetoothTurnOn()
    {

       // Reconnection is started before the listener hears about the state change.
       if(this.isReconectable())
       {
        this.connectDevice();
       }
       if(this.listerner!=null)  this.listerner.bluetoothStateChange(CsBtUtil_v11.STATE_ON);
    }

	public void setReConnectable(boolean reconnectable)
	{
		this.isReconectable = reconnectable;
	}

	public boolean isReconectable()
	{
		return this.isReconectable;
	}

	@Override
	public void bluetoothStateChange(int state)
	{
		if(state==CsBtUtil_v11.STATE_CONNECTED)
			WriteLog("蓝牙GATT连接成功");
		// Any other state is only passed on to the listener, with no extra action.
		if(state==CsBtUtil_v11.STATE_DISCONNECTED)
		{
			// Reconnecting goes through connectDevice, which does nothing while Bluetooth is disabled.
			if(this.isReconectable()) 
			{
				this.connectDevice();
				WriteLog("蓝牙GATT连接断开,自动尝试重新连接");
			}else{
				WriteLog("蓝牙GATT连接断开");
			}
			
		}
		// Every state reaches the listener, including connected and disconnected, after the
		// logging and reconnect steps above.
		if(this.listerner!=null) this.listerner.bluetoothStateChange(state);
	}

	private void WriteLog(String message)
	{
        LogUtil.i(TAG, message);
	}

	public void setOnCsBtBusinessListerner(OnCsBtBusinessListerner listener)
	{
		this.listerner = listener;
	}


	public interface OnCsBtBusinessListerner
    {
		public void specialFatScaleInfo(CsFatScale scaleInfo);
		public void bluetoothStateChange(int state);
	}

}

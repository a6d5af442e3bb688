/*
 * Main screen of the app: a five-page pager kept in step with a radio-button tab bar, fed by a
 * shared Bluetooth scale engine. Each scale reading arrives through the engine listener and is
 * turned into a weight record using the current role. That record is then pushed to the home and
 * weigh pages on the UI thread. Public methods for role, unit, save, delete, clear and analyze
 * refresh the matching pages and resend the weight unit to the scale. The engine's receiver and
 * auto-reconnect follow onResume and onPause, and the listener is dropped in onDestroy.
 */
package galmevia.xc.com.taiza.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.adapter.ViewPagerAdapter;
import galmevia.xc.com.taiza.fragment.ChartFragment;
import galmevia.xc.com.taiza.fragment.HistoryFragment;
import galmevia.xc.com.taiza.fragment.HomeFragment;
import galmevia.xc.com.taiza.fragment.SettingFragment;
import galmevia.xc.com.taiza.fragment.WeightInFragment;
import galmevia.xc.com.taiza.helper.CsBtEngine;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.code.business.Account;
import com.solbevio.code.business.SoundPlayer;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, CsBtEngine.OnCsBtBusinessListerner {
    private static final String TAG = "MainActivity";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mainRg)
    RadioGroup mainRg;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    private ViewPagerAdapter adapter;
    private HomeFragment homeFragment;
    private WeightInFragment weightInFragment;
    private HistoryFragment historyFragment;
    private ChartFragment chartFragment;
    private SettingFragment settingFragment;

    private CsBtEngine mCsBtEngine;
    /**
     * Read from the launching intent; guests start on the settings tab and can be sent back to
     * home through guestChangeSkip.
     */
    private boolean isGuest = false;
    private SoundPlayer mSoundPlayer;
    /**
     * Last selected page index, 0 to 4, written only in onPageSelected.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Defaults to false when the extra is absent.
        isGuest = getIntent().getBooleanExtra("isGuest", false);
        initViewPage();
        // The tab listener must be in place before the guest check below, so that checking set_rb
        // also moves the pager to page 4.
        setRedioGroupListener();

        mCsBtEngine = CsBtEngine.getInstance(this.getApplicationContext());
        mCsBtEngine.setOnCsBtBusinessListerner(this);
        if (isGuest) {
            mainRg.check(R.id.set_rb);
        }
        mSoundPlayer = new SoundPlayer(this, "ring.wav");
        // Must run after the engine is fetched, because it asks the engine whether Bluetooth is on
        // and requests it if not.
        showBlueOpenDialog();
        changeScaleUnit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-connect and reconnection are stopped before the receiver is unregistered, so the
        // engine does not try to reconnect while the screen is hidden; onResume undoes all three
        // in reverse order.
        mCsBtEngine.stopAutoConnect();
        mCsBtEngine.setReConnectable(false);
        mCsBtEngine.unregisterReceiver(MainActivity.this.getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCsBtEngine.registerReceiver(this.getApplicationContext());
        mCsBtEngine.setReConnectable(true);
        mCsBtEngine.connectDevice();
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // List order fixes the page index: home 0, weigh 1, history 2, chart 3, settings 4, which
        // the tab listener and onPageSelected both rely on.
        List<Fragment> fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        weightInFragment = new WeightInFragment();
        historyFragment = new HistoryFragment();
        chartFragment = new ChartFragment();
        settingFragment = new SettingFragment();
        settingFragment.setRoleInfo(getRoleInfo());
        fragments.add(homeFragment);
        fragments.add(weightInFragment);
        fragments.add(historyFragment);
        fragments.add(chartFragment);
        fragments.add(settingFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 5 with five pages keeps every page's fragment attached, so the direct
        // fragment references stay usable whichever page is shown.
        viewpager.setOffscreenPageLimit(5);
        viewpager.addOnPageChangeListener(this);
    }

    /**
     * 设置RedioGroup监听
     */
    private void setRedioGroupListener() {
        // Maps each tab button to its page; any other id is ignored.
        mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                if (checkedId == R.id.home_rb) {
                    viewpager.setCurrentItem(0);
                } else if (checkedId == R.id.weigh_rb) {
                    viewpager.setCurrentItem(1);
                } else if (checkedId == R.id.history_rb) {
                    viewpager.setCurrentItem(2);
                } else if (checkedId == R.id.chart_rb) {
                    viewpager.setCurrentItem(3);
                } else if (checkedId == R.id.set_rb) {
                    viewpager.setCurrentItem(4);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int positon) {
        // The tab listener is detached while the checked button is synced, so this programmatic
        // check does not call setCurrentItem back into the pager; it is reattached at the end.
        mainRg.setOnCheckedChangeListener(null);
        index = positon;
        if (positon == 0) {
            mainRg.check(R.id.home_rb);
        } else if (positon == 1) {
            mainRg.check(R.id.weigh_rb);
        } else if (positon == 2) {
            mainRg.check(R.id.history_rb);
        } else if (positon == 3) {
            mainRg.check(R.id.chart_rb);
        } else if (positon == 4) {
            mainRg.check(R.id.set_rb);
        }
        // The home and weigh pages show live scale data, so selecting either asks for Bluetooth
        // again.
        if (index == 0 || index == 1) {
            showBlueOpenDialog();
        }
        // Leaving the weigh page turns its analysis mode off; onAnalyze turns it back on.
        if (index != 1) {
            weightInFragment.setAnalyze(false);
        }
        setRedioGroupListener();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 获取当前角色信息
     */
    public RoleInfo getRoleInfo() {
        return Account.getInstance(this).getRoleInfo();
    }


    @Override
    public void specialFatScaleInfo(CsFatScale scale) {
        Log.i(TAG, "specialFatScaleInfo:"+scale.getWeight()+" R:"+scale.getImpedance()+" lock:"+scale.getLockFlag());
        // The role is read fresh from Account for each reading, so a role change applies to the
        // next measurement.
        final WeightEntity weightEntity = StandardUtil.fillFatWithSmoothImpedance(scale, getRoleInfo());
        LogUtil.i(TAG, "specialFatScaleInfo" + weightEntity.toString());
        // The fragments' views are updated only on the UI thread, so the update is posted rather
        // than done directly in the engine callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeFragment.setWeightEntity(weightEntity);
                weightInFragment.setWeightEntity(weightEntity);
            }
        });
    }


    /**
     * 判断蓝牙是否可用并提示开启
     */
    public void showBlueOpenDialog() {
        if (!mCsBtEngine.isBluetoothEnable()) {
            mCsBtEngine.openBluetooth(this);
        }
    }

    /**
     * 开始分析
     */
    public void onAnalyze() {
        // Analysis starts only with a scale connected; checking weigh_rb goes through the tab
        // listener to page 1, where onPageSelected leaves analysis mode alone.
        if (mCsBtEngine.isConnected()) {
            mainRg.check(R.id.weigh_rb);
            weightInFragment.setAnalyze(true);
        } else {
            CustomToast.showToast(this, getString(R.string.the_connection_failed),0);
        }
    }

    /**
     * 切换角色
     */
    public void roleChange() {
        unitChange();
    }

    /**
     * 切换单位信息
     */
    public void unitChange() {
        // Every page redraws or reloads for the new role or unit, then the unit is sent to the
        // scale.
        homeFragment.setRoleView();
        weightInFragment.setRoleView();
        chartFragment.getDatas();
        settingFragment.setRoleView();
        historyFragment.refreshDatas();
        changeScaleUnit();
    }

    private void changeScaleUnit() {
        if (mCsBtEngine.isBluetoothEnable()) {
            // Sends 0 when the role uses cm units and 1 otherwise; it is skipped while Bluetooth
            // is off, and bluetoothStateChange sends it again on STATE_CONNECTED.
            mCsBtEngine.writeWeightUnit((byte) (getRoleInfo().isCmUnit() ? 0 : 1));
        }
    }


    /**
     * 存储新的体重信息
     */
    public void saveWeight() {
        // A new weight changes only stored data, so only the history and chart pages reload.
        historyFragment.refreshDatas();
        chartFragment.getDatas();
    }

    /**
     * 清空称重显示
     */
    public void clearWeight() {
        // Fresh empty records reset both live displays.
        homeFragment.setWeightEntity(new WeightEntity());
        weightInFragment.setWeightEntity(new WeightEntity());
    }


    public void deleteWeight() {
        // Only the chart reloads after a delete.
        chartFragment.getDatas();
    }

    /**
     * 蓝牙状态变化
     */
    @Override
    public void bluetoothStateChange(int state) {
        // Only off and connected are handled; all other values are ignored.
        switch (state) {
            case CsBtUtil_v11.STATE_OFF:
                showBlueOpenDialog();
                break;
            case CsBtUtil_v11.STATE_CONNECTED:
                // On connect, the unit is resent and the ring sound plays on the UI thread; the
                // null check covers a callback arriving after onDestroy released the player.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeScaleUnit();
                        if (mSoundPlayer != null) {
                            mSoundPlayer.play();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The engine outlives this screen: it must not keep it, nor call its pages, once closed.
        mCsBtEngine.setOnCsBtBusinessListerner(null);
        if (mSoundPlayer != null){
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }

    public void guestChangeSkip() {
        if (isGuest) {
            // Only guests are moved to the home tab; for other users this does nothing.
            mainRg.check(R.id.home_rb);
        }
    }

}

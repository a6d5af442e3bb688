/*
 * Drives the Bluetooth link between the app and a simulated scale: pairing, answering the
 * connection, the frames the app writes and the weight frames sent back. Results are checked on
 * the Home and Weigh pages, in CsBtEngine's connection state and in the frame decoder. Most tests
 * go through connected(). It pairs the scale before MainActivity starts and answers the connection
 * afterwards, so the engine is linked before any frame is sent. Pages are read through text() and
 * the fragment helpers from AppTest.
 */
package galmevia.xc.com.taiza;

import android.bluetooth.BluetoothAdapter;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.protocal.solbevioStraightFrame;
import com.solbevio.code.business.SoundPlayer;
import com.solbevio.mode.RoleInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Date;
import java.util.List;

import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.fragment.HomeFragment;
import galmevia.xc.com.taiza.fragment.WeightInFragment;
import galmevia.xc.com.taiza.helper.CsBtEngine;
import standin.ScaleStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scale link and home page, with the stand-in scale. */
public class ScaleLinkTest extends AppTest {
    private final ScaleStandIn scale = new ScaleStandIn();

    /** MainActivity for a new user, resumed with the scale paired, and the link answered. */
    private MainActivity connected(int unit) {
        // The scale is paired before the activity starts, but the link only comes up when
        // answerConnection() runs after startMain.
        scale.pair();
        MainActivity main = startMain(saveRole("Ann", 0, "1990-05-01", unit, 165), false).get();
        scale.answerConnection();
        return main;
    }

    private static String text(android.support.v4.app.Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** A weighing time to the second, as frames carry it. */
    private static Date weighed(int secondsAgo) {
        // Drops the milliseconds: 1700000000999 ms becomes 1700000000 s, minus secondsAgo, times
        // 1000. The resulting date equals the one a decoded frame returns.
        return new Date((System.currentTimeMillis() / 1000 - secondsAgo) * 1000);
    }

    @Test
    public void connectingWritesTheUnitSyncsTimeAndRings() {
        MainActivity main = connected(1);
        assertTrue(CsBtEngine.getInstance(app).isConnected());
        List<byte[]> frames = scale.writtenFrames();
        // The first frame written sets the unit. Byte 4 is 0 for a saveRole unit of 1, and the
        // last byte is the XOR of all the other bytes; the zero byte leaves that XOR unchanged.
        assertArrayEquals(new byte[]{(byte) 0xCA, 0x20, 2, 1, 0, (byte) (0xCA ^ 0x20 ^ 2 ^ 1)}, frames.get(0));
        assertEquals(0x30, frames.get(frames.size() - 1)[1]);

        // The ring is checked through private fields: the SoundPool shadow of the sound player
        // must have played ring.wav from the cache directory.
        SoundPlayer player = ReflectionHelpers.getField(main, "mSoundPlayer");
        SoundPool pool = ReflectionHelpers.getField(player, "soundPool");
        assertTrue(shadowOf(pool).wasPathPlayed(new File(main.getCacheDir(), "ring.wav").getPath()));
    }

    @Test
    public void liveReadingShowsInTheUsersUnit() {
        MainActivity main = connected(0);
        // With a saveRole unit of 0, byte 4 of the unit frame is 1, the reverse of the unit-1
        // case.
        assertEquals(1, scale.writtenFrames().get(0)[4]);
        // 70.5 kg is shown in lb as 70.5 × 2.2046 ≈ 155.42, printed with one decimal as 155.4 on
        // both pages.
        scale.sendWeight(70.5, 0, false, weighed(0));
        for (android.support.v4.app.Fragment page : new android.support.v4.app.Fragment[]{
                fragment(main, HomeFragment.class), fragment(main, WeightInFragment.class)}) {
            assertEquals("155.4", text(page, R.id.weightValue));
            assertEquals("lb", text(page, R.id.unitText));
        }

        // Tapping the unit label on Home toggles the unit and stores 1 for the role. The Weigh
        // page then shows the same 70.5 reading in kg.
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.unitText));
        assertEquals(1, com.solbevio.code.db.RoleDB.getInstance(app).findRoleAllByAccountId().get(0).getUnit());
        assertEquals("70.5", text(fragment(main, WeightInFragment.class), R.id.weightValue));
        assertEquals("kg", text(fragment(main, WeightInFragment.class), R.id.unitText));
    }

    @Test
    public void lockedReadingReachesThePagesOncePerWeighing() {
        MainActivity main = connected(1);
        Date first = weighed(60);
        scale.sendWeight(71, 0, true, first);
        // This frame has the same weighing date as the one before, so the 72 kg reading is
        // ignored. Home keeps 71.0 and only one toast has been shown.
        scale.sendWeight(72, 0, true, first);
        assertEquals("71.0", text(fragment(main, HomeFragment.class), R.id.weightValue));
        assertEquals(1, ShadowToast.shownToastCount());

        // A new weighing date counts as a new weighing: the reading reaches the pages and a second
        // toast is shown.
        scale.sendWeight(72, 0, true, weighed(0));
        assertEquals("72.0", text(fragment(main, WeightInFragment.class), R.id.weightValue));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void framesOfTheOtherProtocolsAreReadAndUnknownOnesIgnored() {
        MainActivity main = connected(1);
        byte[] frame = ScaleStandIn.weightFrame(60.2, 0, false, false, weighed(0));
        // Changing byte 0 from 0xCA to 0xCC and XORing byte 14 by the difference keeps the XOR
        // check valid. Only the first byte differs from the original frame.
        frame[0] = (byte) 0xCC;
        frame[14] ^= (byte) (0xCA ^ 0xCC);
        scale.sendFrame(frame);
        assertEquals("60.2", text(fragment(main, HomeFragment.class), R.id.weightValue));

        frame = ScaleStandIn.weightFrame(61, 0, false, false, weighed(0));
        frame[0] = (byte) 0xEE;
        frame[14] ^= (byte) (0xCA ^ 0xEE);
        // A frame whose first byte is 0xEE is not read even though its check byte is valid, so
        // Home still shows 60.2.
        scale.sendFrame(frame);
        assertEquals("60.2", text(fragment(main, HomeFragment.class), R.id.weightValue));
    }

    @Test
    public void droppedLinkReconnects() {
        connected(1);
        // After drop() the engine reports no link and asks the scale for a new connection, which
        // answerConnection() then completes.
        scale.drop();
        assertFalse(CsBtEngine.getInstance(app).isConnected());
        assertTrue(scale.hasPendingConnection());
        scale.answerConnection();
        assertTrue(CsBtEngine.getInstance(app).isConnected());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndOnReconnects() {
        MainActivity main = connected(1);
        while (nextStarted(main) != null) ;
        ScaleStandIn.setBluetoothOn(false);
        // After Bluetooth goes off, the engine reports state 0 and the main screen asks for
        // Bluetooth to be enabled.
        assertEquals(0, CsBtEngine.getInstance(app).getCurBluetoothState());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(main));

        ScaleStandIn.setBluetoothOn(true);
        assertTrue(scale.hasPendingConnection());
    }

    @Test
    public void analyzeNeedsTheScale() {
        scale.pair();
        MainActivity main = startMain(saveRole("Ann", 0, "1990-05-01", 1, 165), false).get();
        HomeFragment home = fragment(main, HomeFragment.class);
        // With the scale paired but the link not yet answered, Analyze shows the connection-failed
        // toast and stays on page 0. Once the link is answered, the same tap moves to the Weigh
        // page at index 1.
        click(home.getView().findViewById(R.id.analyzeBto));
        assertEquals(app.getString(R.string.the_connection_failed), latestToast());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());

        scale.answerConnection();
        click(home.getView().findViewById(R.id.analyzeBto));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homeShowsTheUsersProfile() {
        // Bob is male (sex 1) and uses unit 0, so 180 cm shows as 71inch, since 180 / 2.54 =
        // 70.87. His age comes from TimeUtil, so the check does not depend on today's date.
        RoleInfo bob = saveRole("Bob", 1, "1980-02-03", 0, 180);
        HomeFragment home = fragment(startMain(bob, false).get(), HomeFragment.class);
        assertEquals(app.getString(R.string.set_male), text(home, R.id.genderValue));
        assertEquals(String.valueOf(com.solbevio.code.util.TimeUtil.getAgeThroughBirthday("1980-02-03")), text(home, R.id.ageValue));
        assertEquals("71inch", text(home, R.id.heightValue));
    }

    @Test
    public void aClosedMainScreenStopsListening() {
        scale.pair();
        startMain(saveRole("Ann", 0, "1990-05-01", 1, 165), false).pause().stop().destroy();
        // Pausing, stopping and destroying the screen leaves CsBtEngine's listerner field null.
        assertNull(ReflectionHelpers.getField(CsBtEngine.getInstance(app), "listerner"));
    }

    @Test
    public void decoderReadsWhatTheScaleEncodes() {
        Date when = weighed(3600);
        // A round trip through the encoder and solbevioStraightFrame. With both flags true,
        // decoding gives a lock flag of 1 and history data. The date matches exactly because
        // weighed() has no milliseconds.
        byte[] frame = ScaleStandIn.weightFrame(70.55, 512.3f, true, true, when);
        CsFatScale read = new solbevioStraightFrame().decode(frame);
        assertEquals(70.55, read.getWeight(), 1e-9);
        assertEquals(512.3f, read.getImpedance(), 1e-4);
        assertEquals(1, read.getLockFlag());
        assertTrue(read.isHistoryData());
        assertEquals(when, read.getWeighingDate());

        // Flipping one bit of check byte 14 makes decode return null.
        frame[14] ^= 1;
        assertNull(new solbevioStraightFrame().decode(frame));
    }
}

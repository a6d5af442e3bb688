/*
 * Checks that MainActivity's bottom radio group and its view pager follow each other in both
 * directions. It also checks that changing pages starts a Bluetooth enable request only on some
 * pages.
 */
package galmevia.xc.com.taiza;

import android.bluetooth.BluetoothAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import org.junit.Test;

import galmevia.xc.com.taiza.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Main tabs. */
public class MainTabsTest extends AppTest {
    /**
     * The button order matches the page order: BUTTONS[i] is the button for pager item i.
     */
    private static final int[] BUTTONS = {R.id.home_rb, R.id.weigh_rb, R.id.history_rb, R.id.chart_rb, R.id.set_rb};

    @Test
    public void pagesAndButtonsStayInStep() {
        MainActivity activity = startMain(saveRole("Ann", 0, "1990-05-01", 1, 165), false).get();
        RadioGroup group = activity.findViewById(R.id.mainRg);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // This loop runs from the last button down because the main screen opens on page 0, so
        // every check is a real page change.
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            group.check(BUTTONS[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        for (int i = 0; i < BUTTONS.length; i++) {
            pager.setCurrentItem(i);
            assertEquals(BUTTONS[i], group.getCheckedRadioButtonId());
        }
    }

    @Test
    public void homeAndWeighAskForBluetooth() {
        MainActivity activity = startMain(saveRole("Ann", 0, "1990-05-01", 1, 165), false).get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        while (nextStarted(activity) != null) ;
        pager.setCurrentItem(2);
        assertNull(nextStarted(activity));
        pager.setCurrentItem(1);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(activity));
    }
}

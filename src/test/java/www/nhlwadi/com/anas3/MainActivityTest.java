/*
 * Tests MainActivity under Robolectric by clicking its buttons and checking two results: the state
 * of the activity's MediaPlayer, read through its shadow, and which drawable the image switcher
 * shows. Setup registers the raw track before the activity is built, so the player created during
 * setup can load it. Each test then clicks views by id and reads the results through the state()
 * and shown() helpers.
 */
package www.nhlwadi.com.anas3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This URI must match the source the activity's player opens, or the registered MediaInfo will
     * not apply to it.
     */
    private static final DataSource TRACK =
            DataSource.toDataSource("android.resource://www.nhlwadi.com.anas3/" + R.raw.fathaaa);
    private MainActivity activity;

    @Before
    public void start() {
        // The media device's stand-in: Robolectric's MediaPlayer opens only registered sources.
        ShadowMediaPlayer.addMediaInfo(TRACK, new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start and resume, so activity.mp already
        // exists when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private State state() {
        // Reads activity.mp on every call, so after Stop swaps in a new player, this reports the
        // new player's state.
        return shadowOf(activity.mp).getState();
    }

    private int shown() {
        // The child that holds a picture (0 for none).
        ViewGroup sw = activity.findViewById(R.id.imgswchr);
        // Returns the resource id of the first child ImageView that has a drawable; for example,
        // after one Next this is R.drawable.tf1.
        for (int i = 0; i < sw.getChildCount(); i++) {
            Drawable picture = ((ImageView) sw.getChildAt(i)).getDrawable();
            if (picture != null) {
                return shadowOf(picture).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void opensWithItsButtonsAndNoPicture() {
        String words = "";
        for (int id : new int[] {R.id.btn_play, R.id.btn_pause, R.id.btn_stop, R.id.bt1, R.id.bt2}) {
            words += activity.<Button>findViewById(id).getText() + " ";
        }
        // The expected text ends with a space because the loop appends one after every label.
        assertEquals("Play Pause Stop Next Prev ", words);
        assertEquals(0, shown());
    }

    @Test
    public void playStartsTheTrack() {
        click(R.id.btn_play);
        assertEquals(State.STARTED, state());
        // Runs all pending UI tasks, delayed ones included, so the second Play click comes after
        // any scheduled work has run.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        click(R.id.btn_play);
        assertEquals(State.STARTED, state());
        // Recreating the activity destroys it, and the old player is expected to be released,
        // which is the END state.
        activity.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(State.END, state());
    }

    @Test
    public void pausePausesOnlyWhilePlaying() {
        click(R.id.btn_pause);
        // Pause before any Play leaves the player PREPARED, which shows it was prepared when the
        // activity was created.
        assertEquals(State.PREPARED, state());
        click(R.id.btn_play);
        click(R.id.btn_pause);
        assertEquals(State.PAUSED, state());
    }

    @Test
    public void stopReleasesAndRestartsTheTrack() {
        // Keeps the old shadow because Stop replaces activity.mp.
        ShadowMediaPlayer old = shadowOf(activity.mp);
        click(R.id.btn_stop);
        assertEquals(State.END, old.getState());
        assertEquals(TRACK, shadowOf(activity.mp).getDataSource());
        assertEquals(State.STARTED, state());
    }

    @Test
    public void nextShowsThePicturesInOrderAndKeepsTheLast() {
        // The 30th click expects tf29 again, since min(30, 29) is 29, so Next stops at the last
        // picture.
        for (int i = 1; i <= 30; i++) {
            click(R.id.bt1);
            assertEquals("tf" + Math.min(i, 29), activity.getResources().getResourceEntryName(shown()));
        }
    }

    @Test
    public void prevGoesBackAndKeepsTheFirst() {
        click(R.id.bt2);
        assertEquals(0, shown());
        click(R.id.bt1);
        click(R.id.bt1);
        click(R.id.bt1);
        // Three Next clicks reach tf3, and one Prev click goes back to tf2.
        click(R.id.bt2);
        assertEquals(R.drawable.tf2, shown());
        click(R.id.bt2);
        click(R.id.bt2);
        assertEquals(R.drawable.tf1, shown());
    }
}

/*
 * Robolectric tests that drive MainActivity against the in-memory database stub. They check the
 * values shown, tab switching, the poll chart's drawing and touch toasts, and how a vote changes
 * the stored counts. Each test gets a fresh activity from start() and then runs the main looper by
 * hand, because the database hands over its values as tasks posted to the main thread. screen()
 * and poll() find the shown page of the outer and the inner pager, tap() clicks a tab and lets the
 * scroll settle, and votes() reads a node through a listener. The vote tests read counts before
 * acting instead of expecting fixed numbers.
 */
package com.prirora.sattamatka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private Activity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true); // the chart's animation never ends
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Runs the database deliveries that setup posted on the main looper, so the first page
        // shows its values before any check.
        idle();
    }

    private void idle() {
        // Moves the paused main looper's clock ahead 100 ms and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View shown(View screen, int pagerId) { // the page the pager has scrolled to
        ViewGroup pager = screen.findViewById(pagerId);
        // The loop has no bound. It relies on some child's left edge equalling scrollX: with pages
        // 480 wide and scrollX 960, it returns the child whose left is 960. If no child matches,
        // getChildAt returns null and getLeft throws NullPointerException.
        for (int page = 0; ; page++) if (pager.getChildAt(page).getLeft() == pager.getScrollX()) return pager.getChildAt(page);
    }

    private View screen() {
        return shown(activity.getWindow().getDecorView(), R.id.pager);
    }

    /**
     * Finds the shown page of the inner pager inside the shown outer page, so it works only while
     * the Polls page is showing.
     */
    private View poll() {
        return shown(screen(), R.id.container);
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private void tap(int pagerId, int tab) {
        // Goes through the pager's parent so that the tabs clicked are the ones beside that pager:
        // the main tabs for R.id.pager, the poll tabs for R.id.container.
        View screen = (View) activity.findViewById(pagerId).getParent();
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        // One second gives the pager's smooth scroll time to run before the scroll is applied by
        // hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(pagerId).computeScroll(); // as a drawn frame would
        idle();
    }

    private long votes(String path) {
        // A one-element array, so that the anonymous listener can hand back the value it receives.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            public void onCancelled(DatabaseError error) { }
        });
        // The stub delivers only once the looper runs, so the value is read after idling. If the
        // read is refused, value[0] stays null and longValue throws NullPointerException.
        idle();
        return ((Number) value[0]).longValue();
    }

    private void loadingDialogIsGone() {
        // Also passes when no dialog was ever shown. It only checks that every dialog shown has
        // since been closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    /**
     * Spinner position 0 is the prompt and must write nothing. Position n votes for number n - 1:
     * vote(1) votes for 0, and vote(6) raises node 5.
     */
    private void vote(int selection) {
        ((Spinner) poll().findViewById(R.id.select_number)).setSelection(selection);
        poll().findViewById(R.id.submit).performClick();
        idle();
    }

    private void touch(float x, float y) {
        View chart = poll().findViewById(R.id.poll);
        // x and y are in units of the chart's radius from its centre. On a 400 by 300 chart, r is
        // 150, so touch(0.25f, 0.43f) lands at (237.5, 214.5).
        float r = Math.min(chart.getWidth(), chart.getHeight()) / 2f;
        // A down and an up at the same point and time, which the chart receives as a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, chart.getWidth() / 2f + x * r, chart.getHeight() / 2f + y * r, 0));
    }

    @Test
    public void opensOnResultsWithGuessingAndPollsATapAway() {
        // category_name exists only on the Results page, so its absence after the tap shows that
        // the pager moved.
        assertNotNull(screen().findViewById(R.id.category_name));
        tap(R.id.pager, 1);
        assertNull(screen().findViewById(R.id.category_name));
        tap(R.id.pager, 2);
        assertNotNull(poll().findViewById(R.id.poll));
    }

    @Test
    public void resultsShowTheServersValues() {
        assertEquals("Kalyan", text(R.id.category_name));
        assertEquals("458-7", text(R.id.category_value));
        assertEquals("04:15 PM", text(R.id.time));
        assertEquals("227-13-445", text(R.id.rajdhani_night_value));
        loadingDialogIsGone();
    }

    @Test
    public void guessingShowsTheServersValues() {
        tap(R.id.pager, 1);
        assertEquals("1-6-8", text(R.id.kalyan_value));
        assertEquals("4-8-3", text(R.id.rajdhani_night_value));
        loadingDialogIsGone();
    }

    @Test
    public void pollsToolbarIsTheActionBarAndTabsSwitchPolls() {
        tap(R.id.pager, 2);
        // Uses getActionBar rather than a support bar, because the AppCompatActivity stub passes
        // the Toolbar to setActionBar.
        assertNotNull(activity.getActionBar());
        View kalyan = poll();
        tap(R.id.container, 1);
        // Returning to tab 0 must show the very same view, which proves the first poll page is
        // kept and not rebuilt.
        assertNotSame(kalyan, poll());
        tap(R.id.container, 0);
        assertSame(kalyan, poll());
    }

    @Test
    public void kalyanChartDrawsColouredSlicesAndToastsATouchedOne() {
        tap(R.id.pager, 2);
        View chart = poll().findViewById(R.id.poll);
        assertNotNull(chart.getAnimation());
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int r = Math.min(chart.getWidth(), chart.getHeight()) / 2;
        // Samples the point touch() hits next, about half a radius out at roughly 60 degrees,
        // which is past the 45-degree start of slice 0, and expects that slice's glow_blue.
        assertEquals(activity.getColor(R.color.glow_blue), drawn.getPixel(chart.getWidth() / 2 + r / 4, chart.getHeight() / 2 + r * 43 / 100));
        touch(0.25f, 0.43f); // slice 0 starts at 45 degrees
        assertEquals("0 (" + votes("Poll/1/0") + " Votes)", ShadowToast.getTextOfLatestToast());
        // (1, 1) lies outside the circle, so no new toast may appear and the count stays at 1.
        touch(1, 1);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void voteRaisesTheChosenNumberByOneAndTheChartFollows() {
        tap(R.id.pager, 2);
        // Both counts are read first, so the checks hold for whatever the data file holds.
        long before = votes("Poll/1/0"), beside = votes("Poll/1/1");
        vote(0);
        assertEquals("Please Select The Number.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, votes("Poll/1/0"));
        FirebaseDatabase.getInstance().getReference("Poll/1/0").setValue(++before); // another user's vote, not seen yet
        vote(1);
        assertEquals("Thanks For Your Poll/Prediction\nYou've Voted To 0", ShadowToast.getTextOfLatestToast());
        // before already includes the other user's write, so before + 1 shows that the vote was
        // added to the stored value, not to the count the screen last saw.
        assertEquals(before + 1, votes("Poll/1/0"));
        assertEquals(beside, votes("Poll/1/1"));
        // The slice's toast must show the new total, so the chart has to follow database updates.
        touch(0.25f, 0.43f); // slice 0 starts at 45 degrees
        assertEquals("0 (" + (before + 1) + " Votes)", ShadowToast.getTextOfLatestToast());
        // Destroys the activity and then writes and idles again. Any listener still registered by
        // the destroyed screens gets this update, and an exception it throws on the looper would
        // fail the test.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference("Poll/1/0").setValue(before + 2);
        idle();
    }

    @Test
    public void mainMumbaiVotesIntoItsOwnNode() {
        tap(R.id.pager, 2);
        tap(R.id.container, 1);
        // The same number is read on both nodes, so a vote written to the wrong node shows up in
        // one of the two checks.
        long kalyan = votes("Poll/1/5"), mainMumbai = votes("Poll/2/5");
        vote(6);
        assertEquals(mainMumbai + 1, votes("Poll/2/5"));
        assertEquals(kalyan, votes("Poll/1/5"));
    }

    @Test
    public void eachScreenLogsARefusedRead() throws Exception {
        // Clears the stub's singleton and points the "database" property at another file, so that
        // the next getInstance rereads it. The test expects every read from "missing.json" to be
        // refused. The finally block restores both.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object server = instance.get(null);
        // setProperty returns the previous value, which is kept to restore it afterwards.
        String data = System.setProperty("database", "missing.json");
        instance.set(null, null);
        try {
            // Builds a second activity on the refusing database; the activity fields now point at
            // it.
            start();
            loadingDialogIsGone();
            tap(R.id.pager, 1);
            loadingDialogIsGone();
            tap(R.id.pager, 2);
            loadingDialogIsGone();
        } finally {
            instance.set(null, server);
            System.setProperty("database", data);
        }
        // Expects exactly four "Failed to read value." logs from the refused reads of the three
        // screens.
        assertEquals(4, ShadowLog.getLogsForTag("Firebase DB : ").stream().filter(log -> log.msg.equals("Failed to read value.")).count());
    }
}

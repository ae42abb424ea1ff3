/*
 * Checks MainActivity from outside: its launcher entry, the 54-tile grid and how tiles bind and
 * open ListActivity, the three-button dialog shown on back press, and the helpers getRandom,
 * getDip and getCheckedItemPositionsToArray.
 */
package com.syvetro.sscmathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * JUnit builds a new instance for each test method, so every test gets a freshly set-up
	 * activity, and a finish in one test does not carry into another.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	
	@Test
	public void mainScreenListsEveryExerciseAndOpensTheClickedOne() {
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// The main screen shows no up arrow, unlike ListActivity.
		assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		GridView grid = activity.findViewById(R.id.grid);
		assertEquals(54, grid.getAdapter().getCount());
		// A null convertView makes the adapter inflate a new tile.
		View tile = grid.getAdapter().getView(3, null, grid);
		assertEquals("3.1", ((TextView) tile.findViewById(R.id.textview1)).getText().toString());
		assertEquals("বীজগাণিতিক রাশি- বর্গ", ((TextView) tile.findViewById(R.id.textview2)).getText().toString());
		// A recycled tile is bound again to its new entry, the last one.
		grid.getAdapter().getView(53, tile, grid);
		assertEquals("সকল অধ্যায়", ((TextView) tile.findViewById(R.id.textview1)).getText().toString());
		assertEquals("নৈর্বক্তিক প্রশ্ন ও উত্তর", ((TextView) tile.findViewById(R.id.textview2)).getText().toString());
		
		grid.performItemClick(tile, 3, 3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("বীজগাণিতিক রাশি- বর্গ", started.getStringExtra("title"));
		// The index travels as the string "3", which ListActivity turns back into an int with
		// parseInt.
		assertEquals("3", started.getStringExtra("pos"));
	}
	
	@Test
	public void backPressAsksBeforeLeaving() {
		AlertDialog dialog = answerBackPress(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Do you really want to leave the app?", shadowOf(dialog).getTitle().toString());
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.syvetro.sscmathsolution", rate.getDataString());
		
		// The negative button must leave the activity open, so it is tried before the positive
		// button, whose finish would end the checks.
		answerBackPress(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		answerBackPress(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	/**
	 * Presses back, clicks the given button of the dialog that press showed, and returns the
	 * dialog. Idling the main looper runs the work the click posts, so the listener's
	 * startActivity or finish has happened before the caller asserts.
	 */
	private AlertDialog answerBackPress(int _button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
	
	@Test
	@Config(qualifiers = "xhdpi")
	public void helperCallsKeepTheirRules() {
		boolean sawMin = false, sawMax = false;
		// In 200 draws the inclusive range 3 to 5 almost surely hits both ends, so the loop also
		// shows that 5 is reachable.
		for (int n = 0; n < 200; n++) {
			int r = activity.getRandom(3, 5);
			assertTrue(r >= 3 && r <= 5);
			sawMin |= r == 3;
			sawMax |= r == 5;
		}
		assertTrue(sawMin && sawMax);
		// xhdpi sets the density to 2, so 16 dp gives 32 px.
		assertEquals(32f, activity.getDip(16), 0f);
		
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(1, false);
		// Unchecking 1 leaves only 3, and the helper returns positions as Doubles, so the list is
		// compared with 3.0.
		assertEquals(java.util.Arrays.asList(3.0), activity.getCheckedItemPositionsToArray(list));
	}
}

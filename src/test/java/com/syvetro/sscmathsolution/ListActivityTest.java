/*
 * Opens ListActivity as a user would, by clicking a MainActivity tile and reusing the intent it
 * starts, so the "title" and "pos" extras are the real ones.
 */
package com.syvetro.sscmathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
	
	private ListActivity open(int position) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = main.findViewById(R.id.grid);
		// No tile view is passed; position and id are both the tile index.
		grid.performItemClick(null, position, position);
		return Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}
	
	@Test
	public void tileOpensItsExerciseAndUpArrowCloses() {
		ListActivity activity = open(3);
		assertEquals("বীজগাণিতিক রাশি- বর্গ", activity.getSupportActionBar().getTitle().toString());
		ListAdapter rows = ((ListView) activity.findViewById(R.id.listview1)).getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("প্রশ্ন ১", rows.getItem(0));
		assertEquals("প্রশ্ন ২", rows.getItem(1));
		
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		// Clicks every ImageButton child, which includes the navigation arrow, rather than finding
		// the arrow by id.
		for (int n = 0; n < toolbar.getChildCount(); n++) {
			if (toolbar.getChildAt(n) instanceof ImageButton) {
				toolbar.getChildAt(n).performClick();
			}
		}
		assertTrue(activity.isFinishing());
		
		// 53 is the last of the 54 entries, so this reaches the top index of the row table.
		assertEquals("নৈর্বক্তিক প্রশ্ন ও উত্তর", open(53).getSupportActionBar().getTitle().toString());
	}
}

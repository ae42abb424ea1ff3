/*
 * Shows the question rows of one exercise, chosen by the launching intent, as a plain list under a
 * toolbar with a back arrow. onCreate inflates the layout, initialize binds the toolbar and list,
 * and initializeLogic then sets the title from the "title" extra, parses the row table and gives
 * the list the entry picked by the "pos" extra. These steps must run in that order, because
 * initializeLogic uses the action bar and list that initialize binds.
 */
package com.syvetro.sscmathsolution;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	
	private ListView listview1;
	
	/**
	 * initializeLogic replaces this with the parsed table; the empty list only stands until then.
	 */
	private ArrayList<ArrayList<String>> rows = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.list);
		// Runs after setContentView so that findViewById can find the views of R.layout.list.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = findViewById(R.id._toolbar);
		// Must come before the getSupportActionBar calls, which then return this toolbar's action
		// bar.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// The default back handling finishes the activity, as the tests check with
				// isFinishing.
				onBackPressed();
			}
		});
		
		listview1 = findViewById(R.id.listview1);
	}
	
	private void initializeLogic() {
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		// One element per MainActivity listmap entry, in the same order, so "pos" picks this
		// exercise's rows. The rows are placeholders until the real solutions are added.
		rows = new Gson().fromJson("[[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],"+
		"[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],"+
		"[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],"+
		"[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],"+
		"[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],"+
		"[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"],[\"প্রশ্ন ১\",\"প্রশ্ন ২\"]]", new TypeToken<ArrayList<ArrayList<String>>>(){}.getType());
		// "pos" arrives as a string, so "3" gives rows.get(3) and its two rows. A missing or
		// non-numeric extra makes parseInt throw. A value outside 0 to 53 (six lines of nine
		// entries) makes get throw.
		listview1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows.get(Integer.parseInt(getIntent().getStringExtra("pos")))));
	}
}

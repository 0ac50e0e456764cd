/*
 * Shows an edition's date and content text. On first creation they come from the launching
 * intent's extras; after recreation they come from saved instance state. The home arrow closes the
 * screen.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

public class SummaryActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_summary);
        
        if(getActionBar() != null)
        {
            ActionBar actionBar = getActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        
		TextView txtDate = (TextView)findViewById(R.id.description_date);
		TextView txtContent = (TextView)findViewById(R.id.description_content);
		
		// A null bundle means a fresh launch, so the text comes from the intent; when there are no
		// extras the activity finishes with its fields left empty.
		if (savedInstanceState == null) {
		    Bundle extras = getIntent().getExtras();
		    if(extras == null) {
		        finish();
		    } else {
		    	txtDate.setText(extras.getString("edition.date"));
		    	txtContent.setText(extras.getString("edition.content"));
		    }
		} else {
			// onSaveInstanceState stores both values as Strings, so these casts match what was
			// written.
			String editionDate = (String) savedInstanceState.getSerializable("edition.date");
        	String editionContent = (String) savedInstanceState.getSerializable("edition.content");
        	
        	txtDate.setText(editionDate);
        	txtContent.setText(editionContent);
		}
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the keys that onCreate reads back on recreation.
		outState.putSerializable("edition.date", ((TextView)findViewById(R.id.description_date)).getText().toString());
		outState.putSerializable("edition.content", ((TextView)findViewById(R.id.description_content)).getText().toString());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		// Only the home arrow is consumed; other items get false.
		if (item.getItemId() == android.R.id.home) {
			finish();

			result = true;
		}
		
		return result;
	}
}

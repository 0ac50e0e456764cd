/*
 * Runs a text search over the currently selected document and lists every hit. Tapping a hit
 * stores it in the static currentResult, sets RESULT_OK and finishes. The query comes from the
 * SearchManager.QUERY extra, both on first launch and when a new search intent reaches the running
 * activity, and each time the result list is rebuilt from scratch.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altero.pugpig.datasource.DocumentDataSource;
import com.altero.pugpig.net.Document;
import com.altero.pugpig.util.Search;
import com.altero.pugpig.util.SearchResult;

public class SearchResultsActivity extends Activity {
	
	public Document document;
	/**
	 * Static so the chosen hit stays readable after this activity finishes, because the returned
	 * intent carries no extras. onCreate clears it so a pick from an earlier search is not
	 * mistaken for a new one.
	 */
	static public SearchResult currentResult;
	static public String query;
	
    private TextView txtQuery;
    private TextView txtNoQuery;
    private ListView listView;
    private SearchAdapter searchAdapter;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_searchresults);
        
        ActionBar actionBar = getActionBar();
        if(actionBar != null)
        {       	
        	actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
        txtQuery = (TextView)findViewById(R.id.txtQuery);
        txtNoQuery = (TextView)findViewById(R.id.noResultQuery);
        
        // Must already be set when this screen opens, because handleIntent calls dataSource on it
        // straight away.
        document = DocumentViewController.documentSelected;
        
        listView = (ListView)findViewById(R.id.list_results);
        listView.setOnItemClickListener(new ListItemClickListener());
        
        currentResult = null;
        
        handleIntent(getIntent());

    }
	
	@Override
    protected void onNewIntent(Intent intent) 
	{
        // Stored so that later getIntent calls return the latest search rather than the launching
        // one.
        setIntent(intent);
        handleIntent(intent);
    }
	 
	private void handleIntent(Intent intent)
	{
		query = intent.getStringExtra(SearchManager.QUERY);
		
		DocumentDataSource dataSource= document.dataSource();
		
		// String.valueOf turns a missing query into the text null, and htmlEncode escapes
		// characters such as < so the query shows literally instead of being read as markup.
		txtQuery.setText(Html.fromHtml("Risultati della ricerca: <b>" + TextUtils.htmlEncode(String.valueOf(query)) + "</b>"));
		
		Search search = new Search();
		search.initWithSearchTerm(query, dataSource);
		
		searchAdapter = new SearchAdapter(this);
		SearchResult result = null;
		
		// Pulls results until nextSearchResult returns null, so every hit is gathered on this
		// thread before the list is shown.
		for(;;)
		{
			result = search.nextSearchResult();
			if(result == null)
			{
				break;
			}
			searchAdapter.addItem(result);
		}
		
		listView.setAdapter(searchAdapter);
		
		// With zero hits the no-results message replaces the list.
		if(searchAdapter.getCount() == 0)
		{
			txtNoQuery.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			txtNoQuery.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	 private class ListItemClickListener implements ListView.OnItemClickListener 
	 {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) 
		{			
			SearchAdapter.SearchItem item = searchAdapter.getItem(position);			
			currentResult = item.result;
			
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	 }
}

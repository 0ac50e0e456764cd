/*
 * Turns a list of search hits into list rows, each showing the hit's snippet text.
 * SearchResultsActivity fills it through addItem and reads hits back through getItem when a row is
 * tapped.
 */
package com.ellelor.ellelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altero.pugpig.util.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	
	/**
	 * Thin holder, so getItem returns one wrapped SearchResult per row.
	 */
	public final class SearchItem
	{
		public final SearchResult result;
		
		public SearchItem(SearchResult result) {
			this.result = result;
		}
	}
	
	   private List<SearchItem> mData = new ArrayList<SearchItem>();
	    private LayoutInflater mInflater;

	    public SearchAdapter(Context context) {
	        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    public void addItem(final SearchResult result) {
	        mData.add(new SearchItem(result));
	       
	    }

	    @Override
	    public int getCount() {
	        return mData.size();
	    }

	    @Override
	    public SearchItem getItem(int position) {
	        return mData.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	
	    		if (convertView == null) {
	    			// Passing parent with attachToRoot false gives the row the list's layout
	    			// parameters without adding it, since the list adds rows itself.
	    			convertView = mInflater.inflate(R.layout.search_list_item, parent, false);	    				    			
	    		}

	    		if(convertView != null)
	    		{
		            // Recycled rows are re-bound every time, so a reused view shows the snippet
		            // for its new position.
		            TextView titleSearchItem = (TextView) convertView.findViewById(R.id.search_item_title);
		            titleSearchItem.setText(getItem(position).result.snippet()); 
		            
	    		}

	    	
	    	return convertView;
	    }
}

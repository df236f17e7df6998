/*
 * Feeds a list of strings to a list view as popup menu rows, each a top_popup_item whose text view
 * shows one string. The type passed at construction chooses the row's horizontal alignment, and
 * inflated rows keep their PopupHolder in the view tag for reuse.
 */
package com.zenbelia.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;

import java.util.ArrayList;

/** 
 * @描述: 顶部弹出菜单适配器
 */
@SuppressLint("ViewHolder")
public class SPTopPopupMenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> myItems;
	/**
	 * 0 and 2 center the text, 1 aligns it left, and any other value leaves the layout's own
	 * gravity.
	 */
	private int myType;

	public SPTopPopupMenuAdapter(Context context, ArrayList<String> items, int type) {

		inflater = LayoutInflater.from(context);

		this.myItems = items;

		this.myType = type;
	}
	
	  @Override  
	    public int getCount() { 
	        return myItems.size();  
	    }  
	  
	    @Override  
	    public String getItem(int position) {  
	        return myItems.get(position);  
	    }  
	  
	    @Override  
	    public long getItemId(int position) {  
	        // Every row reports id 0.
	        return 0;
	    }  
	  
	    @SuppressLint("NewApi")
		@Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
	        PopupHolder holder = null;  
	        if (convertView == null) {  
	              
	            holder = new PopupHolder();  
	            convertView = inflater.inflate(R.layout.top_popup_item, null);
	            holder.itemNameTv = (TextView) convertView.findViewById(R.id.popup_tv);
	            // Gravity is applied only when a row is inflated and reused rows keep it, which
	            // works because myType is fixed for the adapter's lifetime.
	            if(myType == 0) {
	            	holder.itemNameTv.setGravity(Gravity.CENTER);
	            } else if(myType == 1) {
	            	holder.itemNameTv.setGravity(Gravity.LEFT);
	            } else if(myType == 2) {
	            	holder.itemNameTv.setGravity(Gravity.CENTER);
	            }
	            
	            convertView.setTag(holder);  
	        } else {  
	            holder = (PopupHolder) convertView.getTag();
	        }  
	        holder.itemNameTv.setText(getItem(position));


	        return convertView;  
	    }
	    
	    private class PopupHolder {
	        TextView itemNameTv;
	    }  
}

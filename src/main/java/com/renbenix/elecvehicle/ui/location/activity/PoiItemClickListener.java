/*
 * Handles a tap on a search-result row. It returns that PoiItem to the caller under "PoiInfo" and
 * records it as a favourite through MapFavourDao. It then closes the screen and hides the
 * keyboard.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.renbenix.elecvehicle.litepal.FormMapFavour;
import com.renbenix.elecvehicle.litepal.MapFavourDao;
import com.amap.api.services.core.PoiItem;

class PoiItemClickListener  implements AdapterView.OnItemClickListener {
	final POISearchResultActivity activity;
	
	PoiItemClickListener(POISearchResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		Intent data = new Intent();
		// position indexes activity.poiItems directly, so the list's adapter must show items in
		// the same order.
		PoiItem item = activity.poiItems.get(position);
		
		// A non-empty title overwrites the ad name; otherwise the item's existing ad name is kept
		// and returned.
		if (item.getTitle()!=null&&item.getTitle().length() > 0) {
			item.setAdName(item.getTitle());
		} 
		data.putExtra("PoiInfo", item);
		// The result is set before finish, so the caller receives it when the activity closes.
		activity.setResult(Activity.RESULT_OK, data);
		
		FormMapFavour favour = new FormMapFavour();
		favour.setAddress(item.getAdName());
		// The favourite uses the snippet when it is non-empty and otherwise falls back to the
		// business area.
		if(item.getSnippet()!=null&&item.getSnippet().length() != 0){
			favour.setSnippet(item.getSnippet());
		}else{
			favour.setSnippet(item.getBusinessArea());
		}
		// The item must carry a LatLonPoint, or these calls throw before the favourite is saved.
		favour.setLat(item.getLatLonPoint().getLatitude());
		favour.setLon(item.getLatLonPoint().getLongitude());
		MapFavourDao.getInstance().saveFavour(favour);
		
		activity.finish();
		// The keyboard is toggled with HIDE_NOT_ALWAYS and then hidden explicitly by the keyword
		// field's window token.
		InputMethodManager imm=(InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		imm.hideSoftInputFromWindow(activity.mEditkeyword.getWindowToken(), 0);
	}
}

/*
 * Renders each entry of the shared UserMapMarker.userAllMap as a row showing the shop picture, its
 * name, up to three services with prices, its address and a straight-line distance from the
 * device. getView inflates fragment_map_list_item only for a new row, caches its views in a
 * Holder, and then binds the entry at that position. The distance uses a fix that getLocationMy
 * polls on each bind, so the location listener callbacks play no part. The row count and all data
 * are read live from UserMapMarker.userAllMap, so that collection must already hold the entries
 * before the list asks for rows.
 */
package ky.bai.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;

import ky.bai.system.UserMapMarker;
import ky.bai.woxi_ch.R;

import net.tsz.afinal.FinalBitmap;

public class ChListMessageAdapter extends BaseAdapter implements AMapLocationListener{

	/**
	 * Scratch points overwritten on every getView call: the device position and the shop position
	 * of the row being bound.
	 */
	private Context con = null;
	private LatLng startLat=null;
	private LatLng endLat=null;
	LocationManagerProxy aMapLocManager = null;
	private AMapLocation amapLocation =null;
	
	public ChListMessageAdapter(Context con) {
		super();
		this.con = con;
	}
	
	/**
	 * Caches the row's views so a recycled row skips findViewById; 2/5/8 hold service names, 3/6/9
	 * their prices and 4/7/10 the unit label after each price.
	 */
	private static class Holder{
		 ImageView imageView1 = null;
		 TextView textView1 = null;
		 TextView textView2 = null;
		 TextView textView4 = null;
		 TextView textView5 = null;
		 TextView textView3 = null;
		 TextView textView6 = null;
		 TextView textView7 = null;
		 TextView textView8 = null;
		 TextView textView9 = null;
		 TextView textView10 = null;
		 TextView textView12 = null;
		 TextView textView14 = null;
	}

	/**
	 * Read from the shared collection on every call, so it always matches the positions getView
	 * indexes into.
	 */
	@Override
	public int getCount() {

		return UserMapMarker.userAllMap.size();
	}

	/**
	 * Returns the position itself, not the shop entry; callers look entries up in
	 * UserMapMarker.userAllMap by position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			// Inflated with no parent, so the item layout's root layout parameters are not applied
			// from a parent.
			convertView = LayoutInflater.from(con).inflate(R.layout.fragment_map_list_item, null);
			holder = new Holder();
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
			holder.textView4 = (TextView) convertView.findViewById(R.id.textView4);
			holder.textView5 = (TextView) convertView.findViewById(R.id.textView5);
			holder.textView7 = (TextView) convertView.findViewById(R.id.textView7);
			holder.textView8 = (TextView) convertView.findViewById(R.id.textView8);
			holder.textView12 = (TextView) convertView.findViewById(R.id.textView12);
			holder.textView14 = (TextView) convertView.findViewById(R.id.textView14);
			
			holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
			holder.textView6 = (TextView) convertView.findViewById(R.id.textView6);
			holder.textView9 = (TextView) convertView.findViewById(R.id.textView9);
			holder.textView10 = (TextView) convertView.findViewById(R.id.textView10);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		
		String chImagePath = UserMapMarker.userAllMap.get(position).getChImagePath();
		// Null or empty paths both fall to the else branch, because ("").equals(null) is false and
		// the null check then fails.
		if(!("").equals(chImagePath)&&chImagePath!=null){
			FinalBitmap finalBitMap = FinalBitmap.create(con);
			// The placeholder logo is decoded again on every bind and is shown until the remote
			// picture loads.
			finalBitMap.display(holder.imageView1, "http://www.shop-images.example/" + chImagePath, BitmapFactory.decodeResource(con.getResources(), R.drawable.logo96));
		}else{
			holder.imageView1.setImageResource(R.drawable.logo96);
		}
		
		holder.textView1.setText(UserMapMarker.userAllMap.get(position).getChName());
		
		holder.textView2.setText(UserMapMarker.userAllMap.get(position).getServer1_Name());
		holder.textView5.setText(UserMapMarker.userAllMap.get(position).getServer2_Name());
		holder.textView8.setText(UserMapMarker.userAllMap.get(position).getServer3_Name());
		
		// Blanks the price labels for service slots that have no name, after giving a recycled row
		// its labels back, so it does not keep the labels of an earlier shop.
		holder.textView4.setText("分");
		holder.textView7.setText("分");
		holder.textView10.setText("分");
		// Cascades on the names just set: empty slot 1 clears all three unit labels, empty slot 2
		// clears labels 2 and 3, and empty slot 3 clears only label 3; for example, a shop with
		// two services keeps "分" after the first two prices only.
		if((!holder.textView2.getText().equals(""))&&(holder.textView2.getText()!=null)){
			if((!holder.textView5.getText().equals(""))&&(holder.textView5.getText()!=null)){
				if(holder.textView8.getText().equals("")||holder.textView8.getText()==null){
					holder.textView10.setText("");
				}
			}else{
				holder.textView7.setText("");
				holder.textView10.setText("");
			}
		}else{
			holder.textView4.setText(null);
			holder.textView7.setText(null);
			holder.textView10.setText(null);
		}
		
		holder.textView3.setText(UserMapMarker.userAllMap.get(position).getServer1_price());
		holder.textView6.setText(UserMapMarker.userAllMap.get(position).getServer2_price());
		holder.textView9.setText(UserMapMarker.userAllMap.get(position).getServer3_price());
		
		holder.textView12.setText(UserMapMarker.userAllMap.get(position).getChAddress());
		// LatLng takes latitude first, so getChWd supplies latitude and getChJd supplies
		// longitude.
		endLat = new LatLng(UserMapMarker.userAllMap.get(position).getChWd(),
				UserMapMarker.userAllMap.get(position).getChJd());
		// Called once per row bound: it reads the last known fix and removes its update request
		// again. With no fix yet, the row shows no distance.
		startLat = getLocationMy();
		if(startLat == null){
			holder.textView14.setText("");
			return convertView;
		}
		//计算距离，并保留两位数，单位公里
		BigDecimal bdLocation = new BigDecimal(AMapUtils
						.calculateLineDistance(startLat, endLat));
		BigDecimal bdJL = new BigDecimal("1000");
		final int len = 2;
		// calculateLineDistance gives metres, and here they become kilometres rounded half-up to
		// two places; for example, 1235 m becomes 1.235 and then 1.24, and 1500 m becomes 1.50,
		// which doubleValue and String.valueOf show as "1.5".
		double show = bdLocation.divide(bdJL, len, BigDecimal.ROUND_HALF_UP).doubleValue();
		String longNumber = String.valueOf(show);
		holder.textView14.setText("约 "+longNumber+" 公里");
		
		return convertView;
	}
	
	//获取我的最新位置 AMapLocation
	public LatLng getLocationMy(){
		aMapLocManager=LocationManagerProxy.getInstance(con);
        // Network provider every 2000 ms or 120 m with GPS off; the request is removed before
        // returning, so the result comes only from getLastKnownLocation and never from a callback.
        aMapLocManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork,2000,120,this);
        aMapLocManager.setGpsEnable(false);
        amapLocation=  aMapLocManager.getLastKnownLocation(LocationProviderProxy.AMapNetwork);
        aMapLocManager.removeUpdates(this);
        
        // Null if no last known location exists yet.
        return amapLocation == null ? null : new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
	}

	/**
	 * These listener methods are left empty because the adapter reads location only by polling the
	 * last known fix in getLocationMy.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		
	}
}

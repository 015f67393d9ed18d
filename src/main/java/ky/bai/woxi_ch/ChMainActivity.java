/*
 * Hosts one container in which four screens are stacked as fragments. The first shows a picture
 * grid, an auto-advancing carousel and a weather panel. The second is a login and logout panel,
 * the third a page of links with a call row, and the fourth a paged list fetched with the device
 * coordinates. Each fragment wires the same four tab views, textView7 to textView10, to set the
 * action-bar title in tvTitle and add a new fragment on top with add, not replace. Many views are
 * static fields written by whichever fragment inflated last; onResume and onActivityResult then
 * redraw them from the washCode and loginRandomMa values in the UserInfo preferences. Location
 * comes on demand from the AMap network provider, and downloaded pictures and weather are cached
 * in HomePictures and WeatherData statics so later fragment instances can show them at once.
 */
package ky.bai.woxi_ch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ky.bai.dataout.ActivityPictureData;
import ky.bai.dataout.ChListData;
import ky.bai.entity.ActivityPictureEntity;
import ky.bai.entity.ChListEntity;
import ky.bai.system.HomePictures;
import ky.bai.system.UserSystemSruts;
import ky.bai.system.WeatherData;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.LocationWeatherinfo;
import ky.bai.utils.LoginMessageCheck;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener so the activity itself can be passed to requestLocationUpdates.
 * Its callbacks are empty, and positions are read from the last known location instead.
 */
public class ChMainActivity extends ActionBarActivity implements AMapLocationListener{
	/**
	 * Reassigned by every handler that shows the list screen, just before the add, so it holds the
	 * list fragment created most recently.
	 */
	static PlaceholderFragmentE placeholderFragmentE = null;
	/**
	 * 10000 is the request code used when LoginActivity is started for a result, and
	 * onActivityResult matches it. 10001 is used three ways: as a request code, as a result code,
	 * and as the value of the request_code extra, which forces a new login. 9999 is handed to
	 * LoginActivity as to_Old_Pass and as the startMain extra on that path.
	 */
	public final static int USERMAINACTIVITY_REQUEST_CODE = 10000;//登录用的
	public final static int USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE = 10001;//点击返回时的请求码
	public final static int USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE = 9999;//同一密码修改提示
	private static boolean isOnload = true;
	private static boolean isOnloadMap = false;
	private static int isOnload2 = 0;
	
	/**
	 * The title TextView inside the custom action-bar view. Every tab handler in every fragment
	 * writes to it, so it must be set in onCreate before any fragment is shown.
	 */
	static TextView tvTitle = null;
	
	
	/**
	 * These static views are assigned in the first fragment's onCreateView and are overwritten
	 * each time a new instance of it inflates. Writes from the activity therefore reach the newest
	 * copy only.
	 */
	private static TextView textView5 = null;
	static TextView textView6 = null;//登陆按钮
	
	private static TextView textView1 = null;
	private static TextView textView2 = null;
	private static TextView textView12 = null;//刷新列表
	static TextView textView11 = null;//气候
	
	static TextView textView14 = null;
	static TextView textView18 = null;//洗车指数
	
	static TextView textView15 = null;
	static TextView textView16 = null;
	private static TextView textView13 = null;//刷新界面 - 洗车服务弹出窗。。。。
	private static TextView textView4 = null;//版本号信息
	
	/**
	 * button01, login_show_title_sjzx and login_show_title_sjzx_realy are assigned together, only
	 * in the second fragment. They stay null until that screen has been shown once, which is why
	 * onResume and onActivityResult check for null before touching them.
	 */
	static  Button button01 = null;//切换服务号按钮
	/**
	 * Assigned by the settings fragment. Its text is read at click time as the number to call.
	 */
	static TextView TextView02 = null;//更新版本OR 已经是最新版本
	
	private static RelativeLayout  rl_me = null;
	private static RelativeLayout  rl_jcgx = null;
	private static RelativeLayout  rl_fwxy = null;
	private static RelativeLayout  rl_xgmm = null;
	private static RelativeLayout  rl_gywm = null;
	private static RelativeLayout  rl_to_phone = null;
	/**
	 * Set by the list fragment. GetCh_titleTask calls onRefreshComplete on it and sets its adapter
	 * once the first non-empty page arrives.
	 */
	private static PullToRefreshListView listView1 = null;//下拉刷新
	
	/**
	 * Filled from getLocationMy when the first fragment inflates. The weather task swaps in a
	 * default code when it is null or empty and leaves that default stored here.
	 */
	static String cityCodeForWeather = null;//天气的城市代码
	static TextView login_show_title_sjzx = null;//点击登陆的提示框用的文字
	static TextView login_show_title_sjzx_realy = null;//真实提示框用的文字 - 洗卡
	
	/**
	 * Last device position as latitude and longitude, or null when AMap has no cached fix. The
	 * list fragment reads it to choose whether to send coordinates at all.
	 */
	public static LatLng latlng = null;
	
	/**
	 * Replaced by the instance from LocationManagerProxy.getInstance on each getLocationMy or
	 * getLatLangMy call. It is non-null only after the first of those calls, which onDestroy
	 * relies on.
	 */
	private LocationManagerProxy aMapLocManager=null;
	private AMapLocation amapLocation = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_main);
		// Logs the current epoch time in milliseconds at error level, next to the setup it
		// precedes.
		Log.e("NEW Date", new Date().getTime()+"");
		
		//自定义标题栏
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,  
											ActionBar.LayoutParams.MATCH_PARENT,  
											Gravity.CENTER);  
		// Inflated with a null parent, so its layout parameters come from lp when it is set as the
		// custom view on the next line.
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);  
		getSupportActionBar().setCustomView(viewTitleBar, lp);  
		getSupportActionBar().setDisplayShowHomeEnabled(false);  
		getSupportActionBar().setDisplayShowTitleEnabled(false);  
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);  
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Relies on top_title_lay holding a view with the platform id android.R.id.title. Without
		// one, tvTitle is null and the next line throws.
		tvTitle = (TextView) (getSupportActionBar().getCustomView().findViewById(android.R.id.title));
		tvTitle.setText("首页");
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		
		
		// On a recreated activity the fragment manager restores the earlier fragments itself.
		// Adding the first fragment again would stack a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragmentA()).commit();
		}
		
		// Registers for network updates and returns the cached fix. The result is null if none
		// exists yet, and the list fragment then skips its request.
		latlng = getLatLangMy();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu exists but has no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed and does nothing; every other item goes to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragmentA extends Fragment {

    	//切换服务商
    	private TextView textView7 = null;
    	private TextView textView8 = null;
    	private TextView textView9 = null;
    	private TextView textView10 = null;
    	
    	private GridView gridView1 = null;//今日   明日  预约   签到
    	
    	
    	ViewPager viewPager;
    	LinearLayout pointGroup;//点点点
    	ImageView imageView1 = null;
    	/**
    	 * One ImageView per carousel picture. MyPagerAdapter reuses these same views for every
    	 * page index by taking the index modulo the list size.
    	 */
    	private ArrayList<ImageView> imageList 						= null;
    	private List<ActivityPictureEntity> activityPictures 		= null;//今天，明天，预约三个广告
    	private List<ActivityPictureEntity> rollPictures	 		= null;//主页轮播图
    	/** 数据结束  ---------------------------------------------*/
    	FrameLayout mian_content = null;
    	

    	
        /**
         * This is the first screen. When HomePictures is filled it builds the grid and carousel at
         * once, otherwise GetHomePictures builds them after downloading. It then shows cached
         * weather, starts a fresh weather fetch, and wires the tab and action views.
         */
        public PlaceholderFragmentA() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        	
            View rootView = inflater.inflate(R.layout.fragment_ch_main, container, false);
            mian_content = (FrameLayout) rootView.findViewById(R.id.mian_content);
            viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
            pointGroup = (LinearLayout)rootView.findViewById(R.id.point_group);
            gridView1 = (GridView) rootView.findViewById(R.id.gridView1);  
            // HomePictures.homePictures is set only when a download succeeds, so a non-null value
            // means both picture lists are ready. A null value takes the else branch, which
            // fetches them in the background.
            if(HomePictures.homePictures != null){
            	/**
            	 * Grid adapter over HomePictures.activityPictures. The item and the id are both just the position,
            	 * so callers index that list themselves.
            	 */
            	BaseAdapter baseAdapter = new BaseAdapter() {
            		public int getCount() {
            			return HomePictures.activityPictures.size();
            		}

            		public Object getItem(int position) {
            			return position;
            		}

            		public long getItemId(int position) {
            			return position;
            		}

            		public View getView(int position, View convertView, ViewGroup parent) {
            			View view = convertView;
            			// An item view is inflated only when there is no convertView to reuse.
            			if (view == null) {
            				view = getActivity().getLayoutInflater()
            						.inflate(R.layout.fragment_user_main_greidview_item, null);
            			}
            			ImageView imageView1 = (ImageView) view
            					.findViewById(R.id.imageView1);
            			FinalBitmap finalBitMap = FinalBitmap.create(getActivity());
            			// The image path is appended to a fixed host prefix. logo96 is decoded on every bind and
            			// shows until the network image loads.
            			finalBitMap.display(imageView1, "http://www.shop.example/"
            					+ HomePictures.activityPictures.get(position).getImagePath(),
            					BitmapFactory.decodeResource(
            							getActivity().getResources(), R.drawable.logo96));
            			TextView textView1 = (TextView) view.findViewById(R.id.textView1);
            			textView1.setText(HomePictures.activityPictures.get(position)
            					.getImageDesc());//设置文字
            			return view;
            		}
            	};
			    gridView1.setAdapter(baseAdapter);
			    
			    gridView1.setOnItemClickListener(
						new OnItemClickListener() {
							/**
							 * Opens Show_1_Activity for the tapped picture. The position indexes activityPictures
							 * directly, so the list must match what the adapter showed.
							 */
							public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
								Intent intent = new Intent(getActivity(), Show_1_Activity.class);

								intent.putExtra("urlStr", HomePictures.activityPictures.get(position)
										.getHtmlPath());
								intent.putExtra("descStr", HomePictures.activityPictures.get(position)
										.getImageDesc());
								startActivity(intent);
							}
						}
					);
			    
			    List<String> rollImageUrls = new ArrayList<String>();//首页轮播图的url
			    // Index i of this URL list matches index i of rollPictures, which the loop below
			    // relies on when it reads the link and description for each page.
			    for (int i = 0; i < HomePictures.rollPictures.size(); i++) {
					rollImageUrls.add("http://www.portal.example/"+HomePictures.rollPictures.get(i).getImagePath());
				}
			    //加载轮播图
			    imageList = new ArrayList<ImageView>();

			    // Each roll picture yields one page view and one indicator dot in pointGroup. Only
			    // dot 0 starts enabled, which matches the default lastPosition of 0 and the
			    // pager's first page.
			    for (int i = 0; i < rollImageUrls.size(); i++) {
			    	ImageView image = new ImageView(getActivity());

			    	FinalBitmap finalBitMap = FinalBitmap.create(getActivity());
			    	finalBitMap.display(image, rollImageUrls.get(i)); 
			    	
			    	// Copied into final locals so that each page's click listener keeps the link
			    	// of its own iteration, not the last one.
			    	final String urlStr = HomePictures.rollPictures.get(i).getHtmlPath();
			    	final String descStr = HomePictures.rollPictures.get(i).getImageDesc();
			    	image.setOnClickListener(
			    			new OnClickListener() {
			    				public void onClick(View v) {
			    					// An empty urlStr makes the click do nothing. A null urlStr passes this check and still
			    					// starts the activity.
			    					if (!"".equals(urlStr)) {
			    						Intent intent = new Intent(getActivity(), Show_1_Activity.class);
			    						intent.putExtra("urlStr", urlStr);
			    						intent.putExtra("descStr", descStr);
			    						startActivity(intent);
			    					}
			    				}
			    			}
			    		);
			    	
			    	imageList.add(image);
			    	
			    	ImageView point = new ImageView(getActivity());
			    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			    	// The 20 here is in pixels, not dp, so the gap between dots depends on screen
			    	// density.
			    	params.rightMargin = 20;
			    	point.setLayoutParams(params);
			    	point.setBackgroundResource(R.drawable.point_bg);			//以路径的方式设置背景，可以动态切换不同的背景图
			    	if(i == 0){
			    		point.setEnabled(true);
			    	}else{
			    		point.setEnabled(false);
			    	}
			    	pointGroup.addView(point);
				}
			    // The adapter reports Integer.MAX_VALUE pages and the pager starts at item 0. The
			    // user can therefore swipe forward without end but cannot swipe back past the
			    // first picture.
			    viewPager.setAdapter(new MyPagerAdapter());
			    //viewPage切换监听
			    viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			    	public void onPageScrollStateChanged(int state) {

			    	}

			    	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			    	}

			    	public void onPageSelected(int position) {
			    		// Folds the raw page index onto the dot count, e.g. page 7 with 3 images gives dot 1. An
			    		// empty imageList throws here.
			    		position = position % HomePictures.imageList.size();
			    		pointGroup.getChildAt(position).setEnabled(true);// 设置当前点可用
			    		// Disables the dot recorded by the previous call. If the same dot is
			    		// selected twice in a row, it is enabled and then disabled again by this
			    		// line.
			    		pointGroup.getChildAt(lastPosition).setEnabled(false);// 设置上一点不可用
			    		lastPosition = position;// 更新位置
			    	}
			    });
			    //发延时消息，切换图片 --- 自动轮播实现
			    if(imageList.size() > 1){
			    	viewPager.setBackgroundColor(getResources().getColor(android.R.color.white));
			    	isRunning = true;
			    	handler.sendEmptyMessageDelayed(0, 3000);
			    }
            }else{
		        //异步线程获取数据
		        GetHomePictures getHomePictures = new GetHomePictures(rootView);
		        getHomePictures.execute();
		        
            }
            
    		// Assigning these shared statics here lets onResume and onActivityResult update the
    		// login button of the fragment inflated most recently.
    		textView12 = (TextView)rootView.findViewById(R.id.textView12);//上下拉。。。。
    		textView5 = (TextView)rootView.findViewById(R.id.textView5);
    		textView6 = (TextView)rootView.findViewById(R.id.textView6);//登陆按钮
            textView7 = (TextView)rootView.findViewById(R.id.textView7);//切换服务商
            textView8 = (TextView)rootView.findViewById(R.id.textView8);//切换服务商
            textView9 = (TextView)rootView.findViewById(R.id.textView9);//切换服务商
            textView10 = (TextView)rootView.findViewById(R.id.textView10);//切换服务商
            
            textView11 = (TextView)rootView.findViewById(R.id.textView11);//天气信息
            textView14 = (TextView)rootView.findViewById(R.id.textView14);
            textView18 = (TextView)rootView.findViewById(R.id.textView18);//洗车指数
            textView15 = (TextView)rootView.findViewById(R.id.textView15);
            textView16 = (TextView)rootView.findViewById(R.id.textView16);
            textView13 = (TextView)rootView.findViewById(R.id.textView13);
            imageView1 = (ImageView)rootView.findViewById(R.id.imageView1);//天气图片
            
            // A result from an earlier fetch fills the panel at once, before the new fetch below
            // returns. The views still show their layout text when nothing has been cached yet.
            if(WeatherData.weather != null){
            	textView11.setText(WeatherData.weather);
            	
            	textView14.setText(WeatherData.weather1);
            	textView15.setText(WeatherData.temp);
            	textView16.setText(WeatherData.temp1);
            	textView18.setText(WeatherData.index_xc);
            	
            	// The order of the checks decides the icon. For example, 多云转晴 hits the tq_yzq
            	// branch before the plain 多云 test, and 晴转多云 gets tq_dy because 多云 is tested before
            	// 晴. Text with no match leaves the layout's image.
            	String weather = WeatherData.weather;
            	if(weather.contains("冰雹")){//bb
            		imageView1.setImageResource(R.drawable.tq_bb);
            	}else if(weather.contains("冰雪")){//bx
            		imageView1.setImageResource(R.drawable.tq_bx);
            	}else if(weather.contains("冰雨")){//by
            		imageView1.setImageResource(R.drawable.tq_by);
            	}else if(weather.contains("大雪")){//dx
            		imageView1.setImageResource(R.drawable.tq_dx);
            	}else if(weather.contains("多云转晴")){//yzq
            		imageView1.setImageResource(R.drawable.tq_yzq);
            	}else if(weather.contains("多云")){//dy
            		imageView1.setImageResource(R.drawable.tq_dy);
            	}else if(weather.contains("雷阵雨")){//lzy
            		imageView1.setImageResource(R.drawable.tq_lzy);
            	}else if(weather.contains("晴")){//qt
            		imageView1.setImageResource(R.drawable.tq_qt);
            	}else if(weather.contains("沙尘暴")||weather.contains("扬尘")){//scb
            		imageView1.setImageResource(R.drawable.tq_scb);
            	}else if(weather.contains("雾霾")){//wm
            		imageView1.setImageResource(R.drawable.tq_wm);
            	}else if(weather.contains("雾")){//w
            		imageView1.setImageResource(R.drawable.tq_w);
            	}else if(weather.contains("小雪")){//xx
            		imageView1.setImageResource(R.drawable.tq_xx);
            	}else if(weather.contains("小雨")){//xy
            		imageView1.setImageResource(R.drawable.tq_xy);
            	}else if(weather.contains("夜间")){//yj
            		imageView1.setImageResource(R.drawable.tq_yj);
            	}else if(weather.contains("雨加雪")){//yjx
            		imageView1.setImageResource(R.drawable.tq_yjx);
            	}else if(weather.contains("阴天")){//yt
            		imageView1.setImageResource(R.drawable.tq_yt);
            	}else if(weather.contains("中雪")){//zx
            		imageView1.setImageResource(R.drawable.tq_zx);
            	}else if(weather.contains("中雨")){//zy
            		imageView1.setImageResource(R.drawable.tq_zy);
            	}
            }
            // The user counts as logged in only when both stored values are non-null. Otherwise
            // textView6 keeps the text from its layout until onResume sets it.
            SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo",	Context.MODE_PRIVATE);
    		String washCode = preferences.getString("washCode", null);
    		String loginRandomMa = preferences.getString("loginRandomMa", null);
    		if(washCode == null || loginRandomMa == null){
    			//没登录
    		}else{
    			//已经登陆
    			if(washCode != null && loginRandomMa != null){
    				textView6.setText(getActivity().getResources().getString(R.string.hyn));
    			}
    		}
    		// getLocationMy returns an empty string when there is no fix, and the background step
    		// then replaces it with the default city code.
    		cityCodeForWeather = LocationWeatherinfo.getWeatherInfoCityNumber(
    				((ChMainActivity)getActivity()).getLocationMy());
			//天气预报
			AsyncTask<Void, Void, String> xy_weather_task = new AsyncTask<Void, Void, String>() {
				/**
				 * Runs on the UI thread. A null result from a failed fetch leaves every view as it is. A
				 * missing key throws JSONException and skips all later steps. The icon is picked by substring,
				 * and the first match in the list wins. Text that matches nothing keeps the current image.
				 */
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (result != null) {

						try {
							JSONObject jsonObject = new JSONObject(result);
							JSONObject jsonObject2 = jsonObject
									.getJSONObject("weatherinfo");
							String weather = jsonObject2.getString("weather1");

							// Each view is written only while its WeatherData field is still null. Later
							// results update the cache but leave the screen as it is.
							if (WeatherData.weather == null) {
								ChMainActivity.textView11.setText(weather);
							}
							// The cache is updated even when the view was not, so the next
							// fragment instance shows this newer value in its cached branch.
							WeatherData.weather = weather;

							String weather1 = jsonObject2.getString("fx1");
							if (WeatherData.weather1 == null) {
								ChMainActivity.textView14.setText(weather1);
							}
							WeatherData.weather1 = weather1;

							String index_xc;
							// When index_xc is blank, the text is chosen by whether weather contains 晴.
							if (jsonObject2.getString("index_xc") != null && !jsonObject2.getString("index_xc").equals("")) {
								index_xc = jsonObject2.getString("index_xc");
							} else {
								if (weather.contains("晴")) {
									index_xc = "适宜洗车";
								} else {
									index_xc = "不适宜洗车";
								}
							}
							if (WeatherData.index_xc == null) {
								ChMainActivity.textView18.setText(index_xc);
							}
							WeatherData.index_xc = index_xc;

							// The key names shift here: JSON temp1 goes to WeatherData.temp and
							// textView15, and JSON index goes to WeatherData.temp1 and textView16.
							// The cached branch reads them in the same pairing.
							String temp1 = jsonObject2.getString("temp1");
							if (WeatherData.temp == null) {
								ChMainActivity.textView15.setText(temp1);
							}
							WeatherData.temp = temp1;

							String index = jsonObject2.getString("index");
							if (WeatherData.temp1 == null) {
								ChMainActivity.textView16.setText(index);
							}
							WeatherData.temp1 = index;

							// 更改天气图片
							if (weather.contains("冰雹")) {
								imageView1.setImageResource(R.drawable.tq_bb);
							} else if (weather.contains("冰雪")) {
								imageView1.setImageResource(R.drawable.tq_bx);
							} else if (weather.contains("冰雨")) {
								imageView1.setImageResource(R.drawable.tq_by);
							} else if (weather.contains("大雪")) {
								imageView1.setImageResource(R.drawable.tq_dx);
							} else if (weather.contains("多云转晴")) {
								imageView1.setImageResource(R.drawable.tq_yzq);
							} else if (weather.contains("多云")) {
								imageView1.setImageResource(R.drawable.tq_dy);
							} else if (weather.contains("雷阵雨")) {
								imageView1.setImageResource(R.drawable.tq_lzy);
							} else if (weather.contains("晴")) {
								imageView1.setImageResource(R.drawable.tq_qt);
							} else if (weather.contains("沙尘暴") || weather.contains("扬尘")) {
								imageView1.setImageResource(R.drawable.tq_scb);
							} else if (weather.contains("雾霾")) {
								imageView1.setImageResource(R.drawable.tq_wm);
							} else if (weather.contains("雾")) {
								imageView1.setImageResource(R.drawable.tq_w);
							} else if (weather.contains("小雪")) {
								imageView1.setImageResource(R.drawable.tq_xx);
							} else if (weather.contains("小雨")) {
								imageView1.setImageResource(R.drawable.tq_xy);
							} else if (weather.contains("夜间")) {
								imageView1.setImageResource(R.drawable.tq_yj);
							} else if (weather.contains("雨加雪")) {
								imageView1.setImageResource(R.drawable.tq_yjx);
							} else if (weather.contains("阴天")) {
								imageView1.setImageResource(R.drawable.tq_yt);
							} else if (weather.contains("中雪")) {
								imageView1.setImageResource(R.drawable.tq_zx);
							} else if (weather.contains("中雨")) {
								imageView1.setImageResource(R.drawable.tq_zy);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				/**
				 * Runs off the UI thread. A null or empty cityCodeForWeather is replaced with the default
				 * code, and the shared static field keeps that value.
				 */
				protected String doInBackground(Void... params) {
					if("".equals(ChMainActivity.cityCodeForWeather) || ChMainActivity.cityCodeForWeather == null){
						ChMainActivity.cityCodeForWeather = "101180101";
					}
					// 拼接URL
					String myURL = "http://weather.51wnl.com/weatherinfo/GetMoreWeather?cityCode="+ChMainActivity.cityCodeForWeather+"&weatherType=0";
					// 生成连接对象
					MyHttpPostConnection mhpcb = new MyHttpPostConnection(null);

					String jsonValue = null;

					try {
						// An IOException is logged and null is returned, which onPostExecute treats as no
						// data.
						jsonValue = mhpcb.getValueStreamBackString(myURL);
					} catch (IOException e) {
						e.printStackTrace();
					}

					return jsonValue;
				}
			};
			// A new fetch starts each time this fragment inflates, including each time a tab
			// handler adds a fresh instance.
			xy_weather_task.execute();
			
           //-------------------------切换服务商-----------
			textView6.setOnClickListener(new OnClickListener() {
				/**
				 * What happens depends on textView6's text. 登录 opens LoginActivity for a result with request
				 * code 10000. The hyn string opens ChMessageActivity. Any other text does nothing.
				 */
				public void onClick(View v) {
					if (ChMainActivity.textView6.getText().toString().equals("登录")) {
						Intent itLogin = new Intent(getActivity(),
								LoginActivity.class);
						// Started through the activity rather than the fragment, so the result
						// reaches ChMainActivity.onActivityResult with request code 10000.
						getActivity().startActivityForResult(itLogin, USERMAINACTIVITY_REQUEST_CODE);
					}
					if (ChMainActivity.textView6.getText().toString()
							.equals(getActivity().getResources().getString(R.string.hyn))) {
						Intent intent = new Intent(getActivity(),
								ChMessageActivity.class);
						getActivity().startActivity(intent);
					}

				}
			});
			//首页
			textView7.setOnClickListener(new OnClickListener() {
				/**
				 * Only changes the title to sy. No fragment is swapped in here.
				 */
				public void onClick(View v) {
					// 改变界面标题栏
					ChMainActivity.tvTitle.setText(R.string.sy);
				}
			});
			textView8.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// 改变界面标题栏
					ChMainActivity.tvTitle.setText(R.string.wd);
					// A new PlaceholderFragmentE is stored in the static field before the add, so code that
					// reads that field gets the newest instance.
					ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
					// Every click stacks another list fragment over the current one, so the back
					// stack of views in the container grows with each visit.
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction ft = fragmentManager.beginTransaction();
					ft.add(R.id.container, ChMainActivity.placeholderFragmentE);
					ft.commit();
				}
			});
			textView9.setOnClickListener(new OnClickListener() {
				/**
				 * Shows PlaceholderFragmentC under the sjzx title. The fragment is added, not replaced, so
				 * each click stacks another one in the container.
				 */
				public void onClick(View v) {
					// 改变界面标题栏
					ChMainActivity.tvTitle.setText(R.string.sjzx);
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					ChMainActivity.PlaceholderFragmentC placeholderFragmentC = new ChMainActivity.PlaceholderFragmentC();
					fragmentTransaction.add(R.id.container, placeholderFragmentC).commit();
				}
			});
			textView10.setOnClickListener(new OnClickListener() {
				/**
				 * Shows PlaceholderFragmentD under the gd title. The fragment is added, not replaced, so
				 * repeated clicks stack new instances in the container.
				 */
				public void onClick(View v) {
					// 改变界面标题栏
					ChMainActivity.tvTitle.setText(R.string.gd);
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					ChMainActivity.PlaceholderFragmentD placeholderFragmentD = new ChMainActivity.PlaceholderFragmentD();
					fragmentTransaction.add(R.id.container, placeholderFragmentD).commit();
				}
			});
			/**
			* Click handler that goes to Search_Order. The login check is left to LoginMessageCheck.
			*/
			textView12.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					LoginMessageCheck.isLoginError(getActivity(), Search_Order.class);//跳转前进行判断是否需要登录用户名和密码
				}
			});
			//提现(用于验证是否已经登陆的判断和跳转)
			textView13.setOnClickListener(new OnClickListener() {
				/**
				 * Same login-checked jump as the search handler, but the target here is ChTiXianActivity.
				 */
				public void onClick(View v) {
					LoginMessageCheck.isLoginError(getActivity(), ChTiXianActivity.class);//判断是否登录用户配置选择跳转到什么界面
				}
			});
            return rootView;
            
        }//------------------------END
        /**
         * Set true when the carousel timer starts and false in onDestroy. handleMessage checks it
         * before reposting, so it stops the chain when a tick is already running.
         */
        boolean isRunning = false;
        //创建handler对象
        //消息机制
        Handler handler = new Handler(){
			/**
			 * Moves the pager one page forward. While isRunning is true it posts itself again after 3000
			 * ms.
			 */
			public void handleMessage(Message message) {
				// Because the page count is Integer.MAX_VALUE, the index keeps growing. For
				// example, with 3 images the pages go 0, 1, 2, 3, 4, and MyPagerAdapter maps them
				// to images 0, 1, 2, 0, 1.
				viewPager.setCurrentItem(1 + viewPager.getCurrentItem());
				if (isRunning)
					handler.sendEmptyMessageDelayed(0, 3000L);
			}
        };
        @Override
        public void onDestroy() {
        	super.onDestroy();
        	//停止自动轮播
        	isRunning = false;
        	// Removing the queued message stops a tick that is already waiting. Clearing isRunning
        	// alone would still let one more tick fire.
        	handler.removeMessages(0);
        }
        /**
         * Index of the dot that is currently enabled. Its default of 0 matches the dot enabled
         * when the dots are built.
         */
        protected int lastPosition;
        
        /**
         * Downloads both picture lists, stores them in the HomePictures statics, and then builds
         * the same grid and carousel as the cached branch of onCreateView. Later instances of the
         * fragment reuse the stored lists.
         */
        public class GetHomePictures extends AsyncTask<String, Void, List<Object>>{
        	private View rootView = null;
        	public GetHomePictures(View rootView){
        		this.rootView = rootView;
        	}
        	
			@Override
			protected List<Object> doInBackground(String... params) {
				List<Object> homePictures = null;
				// The query carries the app name, user name and password constants from
				// SendMaType.
				MyHttpPostConnection mhpc = new MyHttpPostConnection(
											"?appName="+SendMaType.APP_NAME+
										    "&appUserName="+SendMaType.APP_USER_NAME+
										    "&appUserPass="+SendMaType.APP_USER_PASS);
	            try {
					// Any exception here leaves homePictures null, and onPostExecute then builds
					// nothing.
					homePictures = ActivityPictureData.getHomePictures(mhpc.getValueStream("http://www.portal.example/washAppImageCH"));
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return homePictures;
			}
			@Override
			protected void onPostExecute(List<Object> result) {
				if(result != null){
					// The parser's result is read by position: index 0 is the grid pictures and
					// index 1 the carousel pictures. A list with fewer entries throws here.
					activityPictures = (List<ActivityPictureEntity>) result.get(0);
					rollPictures = (List<ActivityPictureEntity>) result.get(1);
				
					// Storing all three makes later instances of the fragment take the cached
					// branch instead of downloading again.
					HomePictures.homePictures = result;
					HomePictures.activityPictures = activityPictures;
					HomePictures.rollPictures = rollPictures;
					
					/**
					 * Same grid adapter as the fragment's own. Items and ids are positions in
					 * HomePictures.activityPictures.
					 */
					BaseAdapter baseAdapter = new BaseAdapter() {//自定义适配器来加载实现底部图片显示区
						public int getCount() {
							return HomePictures.activityPictures.size();
						}

						public Object getItem(int position) {
							return position;
						}

						public long getItemId(int position) {
							return position;
						}

						public View getView(int position, View convertView, ViewGroup parent) {
							View view = convertView;
							if (view == null) {
								view = getActivity().getLayoutInflater()
										.inflate(R.layout.fragment_user_main_greidview_item, null);
							}
							ImageView imageView1 = (ImageView) view
									.findViewById(R.id.imageView1);
							FinalBitmap finalBitMap = FinalBitmap.create(getActivity());
							// Loads the image from the fixed host plus the image path. logo96 is decoded on each bind
							// and shows until the network image arrives.
							finalBitMap.display(imageView1, "http://www.shop.example/"
									+ HomePictures.activityPictures.get(position).getImagePath(),
									BitmapFactory.decodeResource(getActivity()
											.getResources(), R.drawable.logo96));
							TextView textView1 = (TextView) view.findViewById(R.id.textView1);
							textView1.setText(HomePictures.activityPictures.get(position)
									.getImageDesc());
							return view;
						}
				    };
				    gridView1.setAdapter(baseAdapter);
				    gridView1.setOnItemClickListener(
							new OnItemClickListener() {
								/**
								 * Opens Show_1_Activity with the tapped entry's htmlPath and desc. The position must index
								 * activityPictures the same way the adapter did, or the wrong entry opens.
								 */
								public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {
									Intent intent = new Intent(getActivity(), Show_1_Activity.class);
									intent.putExtra("urlStr", HomePictures.activityPictures.get(position)
											.getHtmlPath());
									intent.putExtra("descStr", HomePictures.activityPictures.get(position)
											.getImageDesc());

									startActivity(intent);
								}
							}
						);
				    
				    List<String> rollImageUrls = new ArrayList<String>();//首页轮播图的url
				    for (int i = 0; i < HomePictures.rollPictures.size(); i++) {
						rollImageUrls.add("http://www.portal.example/"+HomePictures.rollPictures.get(i).getImagePath());
					}
				    //加载轮播图
				    imageList = new ArrayList<ImageView>();
				    
				    for (int i = 0; i < rollImageUrls.size(); i++) {
				    	ImageView image = new ImageView(getActivity());
				    	FinalBitmap finalBitMap = FinalBitmap.create(getActivity());
				    	finalBitMap.display(image, rollImageUrls.get(i)); 
				    	
				    	final String urlStr = HomePictures.rollPictures.get(i).getHtmlPath();
				    	final String descStr = HomePictures.rollPictures.get(i).getImageDesc();
				    	image.setOnClickListener(
				    			new OnClickListener() {
								/**
								 * An empty urlStr makes the click do nothing. A null urlStr gets past this check and is passed
								 * on as the extra.
								 */
								public void onClick(View v) {
									if (!"".equals(urlStr)) {
										Intent intent = new Intent(getActivity(), Show_1_Activity.class);
										intent.putExtra("urlStr", urlStr);
										intent.putExtra("descStr", descStr);

										startActivity(intent);
									}
								}
				    			}
				    		);
				    	
				    	imageList.add(image);
				    	
				    	ImageView point = new ImageView(getActivity());
				    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    	params.rightMargin = 20;
				    	point.setLayoutParams(params);
				    	point.setBackgroundResource(R.drawable.point_bg);			//以路径的方式设置背景，可以动态切换不同的背景图
				    	if(i == 0){
				    		point.setEnabled(true);
				    	}else{
				    		point.setEnabled(false);
				    	}
				    	pointGroup.addView(point);
					}
				    // Kept so the page listener and the cached branch of later instances can
				    // reduce page numbers by this size.
				    HomePictures.imageList = imageList;
				    viewPager.setAdapter(new MyPagerAdapter());
				    viewPager.setOnPageChangeListener(new OnPageChangeListener() {
						public void onPageScrollStateChanged(int state) {
						}

						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						}

						public void onPageSelected(int position) {
							// Maps the page index onto a dot, e.g. page 5 with 2 images gives dot 1. This throws when
							// imageList is empty, and lastPosition must be a valid child index.
							position = position % HomePictures.imageList.size();
							pointGroup.getChildAt(position).setEnabled(true);// 设置当前点可用
							pointGroup.getChildAt(lastPosition).setEnabled(false);// 设置上一点不可用
							lastPosition = position;// 更新位置
						}
				    });
				}
				// Sits outside the result check. After a failed download imageList is still null,
				// so the null test keeps the timer from starting.
				if(imageList != null && imageList.size() > 1){//轮播
						viewPager.setBackgroundColor(getResources().getColor(android.R.color.white));
			    		isRunning = true;
			    		handler.sendEmptyMessageDelayed(0, 3000);
			    	}
			}//----End
		}//----End
        /**
         * Presents the few carousel views as an almost endless row. destroyItem removes nothing,
         * so instantiateItem must detach a reused view from its old parent before adding it again.
         */
        private class MyPagerAdapter extends PagerAdapter{
        	@Override
        	public int getCount() {
        		return Integer.MAX_VALUE;
        	}
        	
        	@Override
        	public boolean isViewFromObject(View arg0, Object arg1) {
        		// instantiateItem returns the page view itself as its key, so comparing identities
        		// is enough.
        		return arg0 == arg1;
        	}
        	
        	@Override
        	public void destroyItem(ViewGroup container, int position, Object object) {
        	}
        	
        	@Override
        	public Object instantiateItem(ViewGroup container, int position) {
        		System.out.println("instantiateItem  ::"+position);
        		// Pages with the same remainder share one view. For example, with 3 images, pages
        		// 1 and 4 both use imageList[1], so the view is pulled from its old parent first,
        		// because a view cannot have two parents.
        		ViewGroup parent = (ViewGroup)imageList.get(position % imageList.size()).getParent();
        		if(parent != null){
        			parent.removeView(imageList.get(position % imageList.size()));
        		}
        		container.addView(imageList.get(position % imageList.size()));
        		return imageList.get(position % imageList.size());
        	}
        	
        }
        
    }//--------------------END PlaceholderFragmentA
    
    
    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragmentC extends Fragment {
    	

    	private TextView textView7 = null;
    	private TextView textView8 = null;
    	private TextView textView9 = null;
    	private TextView textView10 = null;
    	
    	private RelativeLayout relative_sjxx = null;
    	private RelativeLayout relative_xgmm = null;
    	private RelativeLayout relative_ywcdd = null;
    	private RelativeLayout relative_txjl = null;
    	
        /**
         * This is the login panel. Its state is set from the stored login at inflate time and
         * later by onResume and onActivityResult through the shared statics assigned below.
         */
        public PlaceholderFragmentC() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_ch_control, container, false);
            // These assignments make the activity's null checks pass from now on, so its login
            // callbacks start updating this screen.
            login_show_title_sjzx_realy = (TextView)rootView.findViewById(R.id.login_show_title_sjzx_realy);//洗卡提示
            login_show_title_sjzx = (TextView)rootView.findViewById(R.id.login_show_title_sjzx);//点击登陆提示
            button01 = (Button)rootView.findViewById(R.id.Button01);
            
            
    		SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo",	Context.MODE_PRIVATE);
    		String washCode = preferences.getString("washCode", null);
    		String loginRandomMa = preferences.getString("loginRandomMa", null);
    		// When logged out, only the logout button is hidden and the prompts keep their layout
    		// text. When logged in, a welcome line with washCode is shown, the login prompt is
    		// hidden, and the button is shown.
    		if(washCode == null || loginRandomMa == null){
    			button01.setVisibility(View.INVISIBLE);
    		}else{
    			if(washCode != null && loginRandomMa != null){
    				login_show_title_sjzx_realy.setText(getActivity().getResources().getString(R.string.wo_xi_ka)+washCode+
    						" 欢迎登录沃赢家！");
    				login_show_title_sjzx.setVisibility(View.INVISIBLE);
    				button01.setVisibility(View.VISIBLE);
    			}
    		}
    		//退出登录
    		button01.setOnClickListener(
    				new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The positive and negative buttons each get their own listener object holding this one,
							// so they can reach the fragment and its activity.
							new AlertDialog.Builder(getActivity()).setTitle("\u6e29\u99a8\u63d0\u793a")
									.setMessage("\u786e\u8ba4\u9000\u51fa\u5417?")
									.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
									/**
									 * Logout order: clear the stored login fields, then the static copies, then update the views
									 * and open LoginActivity. washID is cleared in preferences, but no static counterpart is reset
									 * here.
									 */
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences settingPreferences = getActivity()
												.getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
										SharedPreferences.Editor editor = settingPreferences.edit();

										editor.putString("loginRandomMa", null);
										editor.putString("washCode", null);
										editor.putString("washID", null);
										// commit() writes synchronously, so the cleared values are saved before LoginActivity
										// starts.
										editor.commit();//保存

										UserSystemSruts.loginRandomMa = null;
										UserSystemSruts.washCode = null;

										ChMainActivity.login_show_title_sjzx_realy.setText(getActivity().getResources().getString(R.string.dl_tsxx));

										ChMainActivity.login_show_title_sjzx.setVisibility(View.VISIBLE);
										ChMainActivity.button01.setVisibility(View.INVISIBLE);

										Intent it = new Intent(getActivity(),LoginActivity.class);
										startActivity(it);

										Toast.makeText(getActivity(), "注销成功，请重新登录！", Toast.LENGTH_SHORT).show();
									}
								})
									.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
									/**
									 * Cancel choice. Nothing is cleared and the session stays as it was.
									 */
									public void onClick(DialogInterface dialog, int which) {
									}
								}).show();
						}
					}
    		);
            button01.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
								// Pressed shows the highlighted background with white text; release restores
								// red text and the normal background.
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									ChMainActivity.button01.setTextColor(Color.WHITE);
									v.setBackgroundResource(R.drawable.zx_h);

								} else if (event.getAction() == MotionEvent.ACTION_UP) {
									ChMainActivity.button01.setTextColor(Color.RED);
									v.setBackgroundResource(R.drawable.zx);
								}
						// Returning false leaves the event unconsumed, so the view's click handling still
						// runs.
						return false;
				}
            });
    		//点击登陆
    		login_show_title_sjzx.setOnClickListener(
    				new OnClickListener() {
						@Override
						public void onClick(View v) {
								String  strLogin=((TextView) v).getText().toString();
								// Opens the login screen only while the view's text equals the ms_dl string; any other
								// text does nothing.
								if(strLogin.equals(getActivity().getResources().getString(R.string.ms_dl))){
									Intent itLogin = new Intent(getActivity(),LoginActivity.class);
									// Started from the activity with request code 10000, so the activity's
									// onActivityResult sees the login result.
									getActivity().startActivityForResult(itLogin, USERMAINACTIVITY_REQUEST_CODE);
								}				
						}
					}
    		);
    		
    		
            // Each of these rows opens its screen through LoginMessageCheck, which receives the
            // activity and the target class.
            relative_sjxx = (RelativeLayout) rootView.findViewById(R.id.relative_sjxx);
            relative_xgmm = (RelativeLayout) rootView.findViewById(R.id.relative_xgmm);
            relative_ywcdd = (RelativeLayout) rootView.findViewById(R.id.relative_ywcdd);
            relative_txjl = (RelativeLayout) rootView.findViewById(R.id.relative_txjl);
            
            textView7 = (TextView)rootView.findViewById(R.id.textView7);
            textView8 = (TextView)rootView.findViewById(R.id.textView8);
            textView9 = (TextView)rootView.findViewById(R.id.textView9);
            textView10 = (TextView)rootView.findViewById(R.id.textView10);
            
            relative_sjxx.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					 // LoginMessageCheck decides whether to open ChMessageActivity, based on the login state
					 // it checks.
					 LoginMessageCheck.isLoginError(getActivity(), ChMessageActivity.class);
				}
            });
            relative_xgmm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					   // The two 10001 arguments are passed straight to LoginMessageCheck along with the
					   // target activity.
					   LoginMessageCheck.isLoginError(getActivity(),
							   ChUpdateOldPassActivity.class,USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE,USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE);
				}
            });
            
            relative_ywcdd.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opening ChOrderListBActivity goes through LoginMessageCheck, which decides based on the
					// login state.
					LoginMessageCheck.isLoginError(getActivity(), ChOrderListBActivity.class);
				}
            });
            
            relative_txjl.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opening UserChongZhiJiLuActivity goes through LoginMessageCheck, which decides based on
					// the login state.
					LoginMessageCheck.isLoginError(getActivity(), UserChongZhiJiLuActivity.class);
				}
            });
            //--------------------------------切换服务商点击
            textView7.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ChMainActivity.tvTitle.setText(R.string.sy);
					// Adds a fresh PlaceholderFragmentA on every click; earlier fragments stay in the
					// container underneath.
					getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
					.commit();
				}
            });
            
            textView8.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ChMainActivity.tvTitle.setText(R.string.wd);
					// The new instance is kept in the static field so other code can reach the fragment now
					// showing.
					ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
					getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, ChMainActivity.placeholderFragmentE)
					.commit();
				}
            });
            textView9.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
						// Only the title changes here; no fragment is added, as this handler belongs to the
						// fragment already showing.
						ChMainActivity.tvTitle.setText(R.string.sjzx);
				}
            });
            textView10.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
						ChMainActivity.tvTitle.setText(R.string.gd);
						// Uses add rather than replace, so the new fragment is stacked over the current one in
						// the container.
						getActivity().getSupportFragmentManager().beginTransaction()
								.add(R.id.container, new ChMainActivity.PlaceholderFragmentD())
								.commit();
				}
            });
            
			
            return rootView;
        }////////////////////////////////////////////END ---Fragment---C
        
    }//------------------------END PlaceholderFragmentC
    /**
     * A placeholder fragment containing a simple view.
     */ 
    @SuppressLint({ "NewApi", "ValidFragment" }) 
    public static class PlaceholderFragmentD extends Fragment {
    	
    	//切换服务商
    	private TextView textView7 = null;
    	private TextView textView8 = null;
    	private TextView textView9 = null;
    	private TextView textView10 = null;
    	
    	private TextView textView1 = null;
    	private TextView textView3 = null;
    	private TextView textView4 = null;
    	private TextView textView12 = null;
    	private TextView textView13 = null;
    	
        // This is the settings page. Its rows open fixed screens with plain startActivity, and its
        // call row dials the number shown in TextView02.
        public PlaceholderFragmentD() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_user_more, container, false);
            // Static fields shared with the activity class; each new instance of this fragment
            // overwrites them.
            rl_me = (RelativeLayout) rootView.findViewById(R.id.rl_me);
            rl_jcgx = (RelativeLayout) rootView.findViewById(R.id.rl_jcgx);
            rl_fwxy = (RelativeLayout) rootView.findViewById(R.id.rl_fwxy);
            rl_gywm = (RelativeLayout) rootView.findViewById(R.id.rl_gywm);
            rl_to_phone = (RelativeLayout) rootView.findViewById(R.id.rl_to_phone);
            
            textView1 = (TextView)rootView.findViewById(R.id.textView1);
            textView4 = (TextView)rootView.findViewById(R.id.textView4);
            
			// The version string is appended to the layout's text. Since the view is freshly
			// inflated on each onCreateView, the text does not pile up across visits.
			textView4.setText(textView4.getText()+getActivity().getResources().getString(R.string.voersion_u));
            //----------------手机充值
            textView7 = (TextView)rootView.findViewById(R.id.textView7);
            textView8 = (TextView)rootView.findViewById(R.id.textView8);
            textView9 = (TextView)rootView.findViewById(R.id.textView9);
            textView10 = (TextView)rootView.findViewById(R.id.textView10);
            textView12 = (TextView)rootView.findViewById(R.id.textView12);
            textView13 = (TextView)rootView.findViewById(R.id.textView13);
            
            // The shared static is read later by the call row, so the number dialed comes from
            // this fragment's view.
            TextView02 = (TextView)rootView.findViewById(R.id.TextView02);
            //我的详情
            rl_me.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Started without a request code, so no result comes back to this screen.
					Intent itMe = new Intent(getActivity(), UserMessageActivity.class);
					startActivity(itMe);
				}
            });
            textView7.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
						// Sets the title before the transaction, which only takes effect after commit, so the
						// title changes first.
						ChMainActivity.tvTitle.setText(R.string.sy);
						getActivity().getSupportFragmentManager().beginTransaction()
								.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
								.commit();
				}
            });
            textView8.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
						ChMainActivity.tvTitle.setText(R.string.wd);
						// The static placeholderFragmentE is replaced on each click, so it always points at
						// the newest instance.
						ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
						getActivity().getSupportFragmentManager().beginTransaction()
								.add(R.id.container, ChMainActivity.placeholderFragmentE)
								.commit();
				}
            });
            textView9.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
						ChMainActivity.tvTitle.setText(R.string.sjzx);
						// A new PlaceholderFragmentC is added on each click, so one is created per click
						// rather than reused.
						getActivity().getSupportFragmentManager().beginTransaction()
								.add(R.id.container, new ChMainActivity.PlaceholderFragmentC())
								.commit();
				}
            });
            textView10.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the title changes, because this fragment is already the one shown.
					ChMainActivity.tvTitle.setText(R.string.gd);
				}
            });
            
            //-----------------------------------------------
            
            rl_jcgx.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					   Intent itJcGengXin = new Intent(getActivity(),
				  				SoftUpdateActivity.class);
				  		// Started from the fragment without a request code, so no result comes back.
				  		startActivity(itJcGengXin);
				}
            });
            //-----------------------
            rl_fwxy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					   Intent itFuWuXieYi = new Intent(getActivity(),
				  				FuWuXieYiActivity.class);
				  			// Started from the fragment with no result expected.
				  			startActivity(itFuWuXieYi);
				}
            });
            //----------------------
            rl_gywm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					   Intent itGuanYuWoXi = new Intent(getActivity(),
				  				AboutWoXiActivity.class);
						// Started from the fragment with no result expected.
						startActivity(itGuanYuWoXi);
				}
            });
            rl_to_phone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The number is read from the static TextView02 at click time; an empty text gives a bare tel:
					// URI.
					String strMobile = ChMainActivity.TextView02.getText().toString();
					// ACTION_CALL dials at once rather than opening the dialer, which needs the CALL_PHONE
					// permission.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + strMobile));
					getActivity().startActivity(intent);
				}
            });
            return rootView;
        }
        
    }//------------------------END PlaceholderFragmentD
    /**
     *       列表界面
     */
    @SuppressLint("ValidFragment")
	public static class PlaceholderFragmentE extends Fragment{
    	//切换服务商
    	private TextView textView7 = null;
    	private TextView textView8 = null;
    	private TextView textView9 = null;
    	private TextView textView10 = null;
    	
    	/**
    	 * Shown when the view is created and cancelled at the end of every onPostExecute, whether
    	 * or not the page had data.
    	 */
    	private LoadingUtil loadingUtil = null;//loading
    	
    	//数据
    	private String searchStr = "";
    	/**
    	 * Zero-based page sent with each request. A pull-down resets it to 0 and a pull-up adds 1
    	 * before the fetch.
    	 */
    	int pageNum = 0;
    	
    	/**
    	 * Counts the responses that had at least one entry. It is raised in the background step,
    	 * before onPostExecute of the same task runs.
    	 */
    	private int isFirst = 0;//解析数据的次数
    	/**
    	 * The very list handed to SimpleAdapter. Clearing or extending it and then calling
    	 * notifyDataSetChanged is how the shown rows change.
    	 */
    	private List<Map<String, Object>> adapterData = null;
    	private SimpleAdapter sAdapter = null;
    	
    	/**
    	 * This is the list screen. It loads page 0 with the device coordinates, then appends the
    	 * next page on pull-up or reloads page 0 on pull-down. Each page is a new GetCh_titleTask
    	 * that builds row maps for a SimpleAdapter.
    	 */
    	public PlaceholderFragmentE(){}
    	@Override
    	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    		
    		View rootView = inflater.inflate(R.layout.fragment_map_list,container,false);
    		
			textView7 = (TextView)rootView.findViewById(R.id.textView7);
            textView8 = (TextView)rootView.findViewById(R.id.textView8);
            textView9 = (TextView)rootView.findViewById(R.id.textView9);
            textView10 = (TextView)rootView.findViewById(R.id.textView10);
            
            listView1 = (PullToRefreshListView)rootView.findViewById(R.id.listView1);
            loadingUtil = new LoadingUtil(getActivity());
            loadingUtil.show();
            
            // Refreshes the shared static so that the refresh handlers below send the newest
            // cached fix.
            latlng = ((ChMainActivity)getActivity()).getLatLangMy();
    		
    		// The second call overrides this one, so the list ends in BOTH mode and accepts
    		// pull-down and pull-up gestures.
    		listView1.setMode(Mode.PULL_FROM_START);
            //使用两种刷新模式
            listView1.setMode(Mode.BOTH);
            listView1.setOnRefreshListener(new OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
						// Resets paging so the task fetches the first page again.
						pageNum = 0;// 页面从零开始
						// Coordinates are passed longitude first, then latitude, read from the static
						// latlng; null while the device has no fix.
						new GetCh_titleTask().execute(ChMainActivity.latlng == null ? null : ChMainActivity.latlng.longitude,
								ChMainActivity.latlng == null ? null : ChMainActivity.latlng.latitude);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉刷新
						// Advances to the next page before fetching; the page number is not lowered if the
						// fetch fails.
						pageNum++;
						new GetCh_titleTask().execute(ChMainActivity.latlng == null ? null : ChMainActivity.latlng.longitude,
								ChMainActivity.latlng == null ? null : ChMainActivity.latlng.latitude);
				}
            });
            // With no fix, both arguments are null. The task then returns an empty list, and
            // onPostExecute shows the noManych toast and closes the loader.
            new GetCh_titleTask().execute(latlng == null ? null : latlng.longitude,latlng == null ? null : latlng.latitude);
            
    		return rootView;
    	}
    	class GetCh_titleTask extends AsyncTask<Double, Void, List<Map<String, Object>>>{
    		/**
    		 * Each task instance fills its own list. It is returned empty, or only partly filled
    		 * if an error stops the loop early.
    		 */
    		List<Map<String, Object>> mStrings = new ArrayList<Map<String, Object>>();  
    		@Override
    		protected List<Map<String, Object>> doInBackground(Double... params) {
    			// With no longitude no request is made. The empty list ends up in the no-data path
    			// of onPostExecute.
    			if(params[0] == null) return mStrings;//还没有定位，不请求
    			// carJd carries the longitude and carWd the latitude, in the order the callers
    			// pass them. DQH is the city code from getLocationMy, which is an empty string
    			// when there is no fix.
    			MyHttpPostConnection mhpc = new MyHttpPostConnection( 		
    					"?carJd="+params[0]+
    					"&carWd="+params[1]+
						"&appName="+SendMaType.APP_NAME+
					    "&appUserName="+SendMaType.APP_USER_NAME+
					    "&appUserPass="+SendMaType.APP_USER_PASS+
					    "&search="+searchStr+
					    "&DQH="+((ChMainActivity) getActivity()).getLocationMy()+
					    "&pageNum="+pageNum);
    			
    			InputStream inputStream = null;
				try {
					inputStream = mhpc.getValueStream("http://www.portal.example/washList");
					if(inputStream != null){
						Log.e("C:", "IF");
						try {
							List<ChListEntity> lt = ChListData.getChTitleData(inputStream);
							if(lt != null && !lt.isEmpty()){

								// Raised only for a page with entries, before the rows are built,
								// so a parse error inside the loop still counts the page.
								isFirst++;
								
								for (ChListEntity chListEntity : lt) {
									
									Map<String, Object> hm = new HashMap<String, Object>();
									// Each row's image is downloaded in full on this background
									// thread, one row after another. A failed download stores
									// null, and MyViewBinder then does not bind it.
									ImageLoad iml = new ImageLoad();
									String chImagePath = chListEntity.getChImagePath();
									hm.put("imageView1", iml.loadBitmap("http://www.portal.example/"+chImagePath));
									hm.put("textView1", chListEntity.getChName());
									
									hm.put("textView2", chListEntity.getServer1_Name());
									hm.put("textView5", chListEntity.getServer2_Name());
									hm.put("textView8", chListEntity.getServer3_Name());
									// The labels follow the service names in order and stop at the
									// first missing one, whether null or empty. For example, names
									// A, empty, C give 分 for textView4 only, and textView7 and
									// textView10 get null.
									if(!"".equals(chListEntity.getServer1_Name()) && (chListEntity.getServer1_Name()) != null){
										if(!"".equals(chListEntity.getServer2_Name()) && chListEntity.getServer2_Name() != null){
											if(!"".equals(chListEntity.getServer3_Name()) && chListEntity.getServer3_Name() != null){
												hm.put("textView4","分");
												hm.put("textView7","分");
												hm.put("textView10","分");
											}else{
												hm.put("textView4", "分");
												hm.put("textView7", "分");
												hm.put("textView10", null);
											}
										}else{
											hm.put("textView4", "分");
											hm.put("textView7", null);
											hm.put("textView10", null);
										}
									}else{
										// A null value makes SimpleAdapter bind an empty string,
										// so the label view shows nothing for that missing
										// service.
										hm.put("textView4", null);
										hm.put("textView7", null);
										hm.put("textView10", null);
									}
									hm.put("textView3", chListEntity.getServer1_price());
									hm.put("textView6", chListEntity.getServer2_price());
									hm.put("textView9", chListEntity.getServer3_price());
					
									hm.put("textView12", chListEntity.getChAddress());
									//计算距离
									LatLng endLat = new LatLng(chListEntity.getChWd(), chListEntity.getChJd());
							        LatLng startLat =((ChMainActivity) getActivity()).getLatLangMy();
							        // The AMap line distance is in metres. Dividing by 1000 to 2
							        // decimal places with half-up rounding gives kilometres; for
							        // example, 1235 m gives 1.24 and 1234 m gives 1.23.
							        BigDecimal bdLocation = new BigDecimal(AMapUtils.calculateLineDistance(startLat, endLat));
							        BigDecimal bdJL = new BigDecimal("1000");
							        int len = 2;
							        double show = bdLocation.divide(bdJL, len,
	            													BigDecimal.ROUND_HALF_UP).doubleValue();
							        // Going through double drops trailing zeros, so 1200 m appears
							        // as 1.2, not 1.20.
							        String longNumber = show +"";
									
									hm.put("textView14","约 "+longNumber+" 公里");
									
									// washId is stored in the row map but is not among the from
									// keys, so it is never bound to a view.
									hm.put("washId", chListEntity.getChId()+"");
									
									
									mStrings.add(hm);
								}
							}
						} catch (Exception e) {
							// A parse failure keeps the rows already added, and the partial list
							// is still returned and shown.
							e.printStackTrace();
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
    			
    			return mStrings;
    		}
    		
    		@Override
    		protected void onPostExecute(List<Map<String, Object>> result) {
    			if(result != null && !result.isEmpty()){
    				
    					// The first non-empty page creates the adapter over the result list
    					// itself. Every later non-empty page is merged into that same list.
    					if(sAdapter == null){
    						adapterData = result;
    			            //创建一个适配器
    			            String[] from = { 
    			            		"textView1",
    			            		"textView2",
    			            		"textView3",
    			            		"textView4",
    			            		"textView5",
    			            		"textView6",
    			            		"textView7",
    			            		"textView8",
    			            		"textView9",
    			            		"textView10",
    			            		"textView12",
    			            		"textView14",
    			            		"imageView1" };
    	              sAdapter = new SimpleAdapter(getActivity(), 
	                		adapterData, 
	                		R.layout.fragment_map_list_item,  
	                		from, 
	                		new int[] {
	                			R.id.textView1,
	                			R.id.textView2,
	                			R.id.textView3,
	                			R.id.textView4,
	                			R.id.textView5,
	                			R.id.textView6,
	                			R.id.textView7,
	                			R.id.textView8,
	                			R.id.textView9,
	                			R.id.textView10,
	                			R.id.textView12,
	                			R.id.textView14,
	                			R.id.imageView1
	                		}  
	                	);
    	              
    	              	sAdapter.setViewBinder(new MyViewBinder());
    	                /**为ListView设置适配器*/  
    	              	listView1.setAdapter(sAdapter);  
    					}else{
    						// By the time this branch runs, the first non-empty page has already
    						// created the adapter, so isFirst is at least 2 when results arrive
    						// one at a time. In practice a pull-down (pageNum 0) replaces the rows
    						// and a pull-up appends them.
    						if(isFirst != 1 && pageNum == 0){
    							adapterData.clear();
    						}
    						adapterData.addAll(adapterData.size(), result);
    					}
    					sAdapter.notifyDataSetChanged();
    					// Ends the pull header or footer animation, which otherwise stays visible
    					// after the gesture.
    					listView1.onRefreshComplete();
    			}else{
    				//数据没拿到 或者 已经传递完，没有了。。。
    				listView1.onRefreshComplete();
    				Toast.makeText(getActivity(), R.string.noManych, Toast.LENGTH_SHORT).show();
    			}
    			
    			// These tab listeners are set only here, so the tabs of the list screen respond
    			// after the first page has finished loading. Each later result sets them again.
    			textView7.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View arg0) {
    					ChMainActivity.tvTitle.setText(R.string.sy);
    					// The outer PlaceholderFragmentE supplies the activity for the transaction.
    					getActivity().getSupportFragmentManager().beginTransaction()
    							.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
    							.commit();
    				}
    			});
                
    			textView8.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View arg0) {
    						// Only the title changes; this fragment is already the one showing.
    						ChMainActivity.tvTitle.setText(R.string.wd);
    				}
    			});
    			textView9.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View arg0) {
    						ChMainActivity.tvTitle.setText(R.string.sjzx);
    						// Adds a new PlaceholderFragmentC on top of the current content through the outer
    						// fragment's activity.
    						getActivity().getSupportFragmentManager().beginTransaction()
    								.add(R.id.container, new ChMainActivity.PlaceholderFragmentC())
    								.commit();
    				}
    			});
    			textView10.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View arg0) {
    						// The string is resolved through the activity's resources, which gives the same text
    						// as passing R.string.gd directly.
    						ChMainActivity.tvTitle.setText(getActivity().getResources().getString(R.string.gd));
    						getActivity().getSupportFragmentManager().beginTransaction()
    								.add(R.id.container, new ChMainActivity.PlaceholderFragmentD())
    								.commit();
    				}
    			});
                
		            
    			if(loadingUtil != null){
					loadingUtil.cancel();
        		}
    			
    		super.onPostExecute(result);
    		}
    	}
    	
    	
    	
    	/**
    	 * Claims the bind only for a Bitmap bound into an ImageView. In every other case it
    	 * returns false, and SimpleAdapter's own text binding runs, which turns null into an empty
    	 * string.
    	 */
    	class MyViewBinder implements SimpleAdapter.ViewBinder {
			@Override  
	      public boolean setViewValue(View view, Object data, String textRepresentation) { 
	          boolean bool = false;
	          if ((view instanceof ImageView) & (data instanceof Bitmap)) {  
	            ImageView iv = (ImageView) view;  
	            Bitmap bmp = (Bitmap) data;  
	            iv.setImageBitmap(bmp);  
	            bool = true;  
	          }  
	        return bool;  
	      }  
		}  
    	/**
    	 * Reads the whole response into memory through 4 KB buffers and decodes it once. It
    	 * returns null when the download throws an IOException or the bytes do not decode.
    	 */
    	public static class ImageLoad {  
		    private static final String Tag = "ImageLoad";  
		    private static final int IO_BUFFER_SIZE = 4 * 1024;  
		    public static Bitmap loadBitmap(String url) {  
		        Bitmap bitmap = null;  
		        InputStream in = null;  
		        BufferedOutputStream out = null;  
		        try {  
		            in = new BufferedInputStream(new URL(url).openStream(),IO_BUFFER_SIZE);  
		            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();  
		            out = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);  
		            copy(in, out);  
		            // The buffered stream still holds up to 4 KB that has not been passed on.
		            // Without this flush, toByteArray would miss the end of the image.
		            out.flush();  
		            byte[] data = dataStream.toByteArray();  
		            BitmapFactory.Options options = new BitmapFactory.Options();  
		            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);  
		          Log.i(Tag, "load Bitmap success from: " + url);  
		        } catch (IOException e) {  
		            Log.e(Tag, "Could not load Bitmap from: " + url);  
		        } finally {  
		            // Both streams are closed even after a failed copy. closeStream skips null, so
		            // a failure before a stream exists is handled.
		            closeStream(in);  
		            closeStream(out);  
		        }  
		        return bitmap;  
		    }  
		    /** 
		     * Close the stream 
		     * @param stream 
		     */  
		    private static void closeStream(Closeable stream) {  
		        if (stream != null) {  
		            try {  
		                stream.close();  
		            } catch (IOException e) {  
		                Log.e(Tag, "Could not close stream", e);  
		            }  
		        }  
		    }  
		    /** 
		     * Copy the content of the input stream into the output stream 
		     * @param in 
		     * @param out 
		     * @throws IOException 
		     */  
		    private static void copy(InputStream in, OutputStream out) throws IOException {  
		        byte[] b = new byte[IO_BUFFER_SIZE];  
		        int read;  
		        // read returns -1 only at end of stream, and the short final chunk is written with
		        // its real length.
		        while ((read = in.read(b)) != -1) {  
		            out.write(b, 0, read);  
		        }  
		    }  
		}
	    
    	/**
    	 * Opens a stream for the URL in params[0], giving null when any exception occurs.
    	 * onPostExecute takes no action on the result.
    	 */
    	public class GetOrderData extends AsyncTask<String, Void, InputStream>{
			@Override
			protected InputStream doInBackground(String... params) {
				MyHttpPostConnection mhpc = new MyHttpPostConnection(null);
				InputStream IS = null;
				try {
					IS = mhpc.getValueStream(params[0]);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return IS;
			}
			@Override
			protected void onPostExecute(InputStream result) {
			}
		}
    	
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
		// The request_code extra is checked before the request code. A value of 10001 sends the
		// user to LoginActivity with the 9999 flag, finishes this activity, and skips the switch
		// below.
		if(returnIntent != null){
			//获取data
			int data = returnIntent.getIntExtra("request_code",-1);
			if(data == ChMainActivity.USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE){
				Log.e("sssssssss:",resultCode+": --main-- >");
				Intent it = new Intent(ChMainActivity.this,LoginActivity.class);
				LoginActivity.to_Old_Pass = ChMainActivity.USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE;
				it.putExtra("startMain", ChMainActivity.USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE);
				startActivity(it);
				finish();
				
				return;
			}
		}
        switch(requestCode){
        // A successful login marks textView6 as logged in and updates the second screen if it has
        // been shown. The system calls onResume after this, and it sets the same views again from
        // the stored values.
        case ChMainActivity.USERMAINACTIVITY_REQUEST_CODE:{
        	switch(resultCode){
        	case RESULT_OK:{
        		textView6.setText(this.getResources().getString(R.string.hyn));
        		SharedPreferences preferences = getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        		String washCode = preferences.getString("washCode", null);
        		if(button01 != null){
        			button01.setVisibility(View.INVISIBLE);
        		}
        		// login_show_title_sjzx_realy is assigned together with login_show_title_sjzx, so
        		// one null check covers both.
        		if(login_show_title_sjzx != null){
        			login_show_title_sjzx.setVisibility(View.INVISIBLE);
        			login_show_title_sjzx_realy.setText(
        					getResources().getString(R.string.wo_xi_ka)+washCode+" 欢迎登录沃赢家！");
        		}
        	}
        	default:{ break;}
			}
		}break;
		// Both the request code and the result code must be 10001 before the user is sent to
		// LoginActivity and this activity is finished.
		case ChMainActivity.USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE:{
			Log.e("----USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE-----------",resultCode+": --main-- >");
			if(resultCode == ChMainActivity.USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE){
				Log.e("-USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE---",resultCode+": --main-- >");
				Intent it = new Intent(ChMainActivity.this,LoginActivity.class);
				startActivity(it);
				finish();
			}
		}break;
		}
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Launches the home screen with FLAG_ACTIVITY_SINGLE_TOP, which puts the app in the
        // background, and the key is still passed on to super afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_HOME){
        	Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        }
        return super.onKeyDown(keyCode, event);
    }
	
    /**
     * The update callbacks are left empty. Positions are read instead from getLastKnownLocation
     * each time one of the two methods below runs.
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
	   //获取位置信息
 	public String getLocationMy(){
 		  // Each call registers network updates every 2000 ms or 120 m, with GPS off, and returns
 		  // the city code of the last cached network fix, or an empty string when there is none.
 		  aMapLocManager = LocationManagerProxy.getInstance(this);
 	      aMapLocManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 2000, 120, this);
 	      aMapLocManager.setGpsEnable(false);
 	      amapLocation = aMapLocManager.getLastKnownLocation(LocationProviderProxy.AMapNetwork);
 	      return amapLocation == null ? "" : amapLocation.getCityCode();//还没有定位
     }
 	  //获取位置信息
 	public LatLng getLatLangMy(){
 		  aMapLocManager = LocationManagerProxy.getInstance(this);
 	      aMapLocManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 2000, 120, this);
 	      aMapLocManager.setGpsEnable(false);
 	      amapLocation = aMapLocManager.getLastKnownLocation(LocationProviderProxy.AMapNetwork);
 	      // Returns null when there is no cached fix; callers check for that before reading
 	      // latitude or longitude.
 	      return amapLocation == null ? null : new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());//还没有定位
     }
	/**
	 * Redraws the login views from the stored values on every return to the foreground, for
	 * example after LoginActivity or a logout. textView6 is used without a check, so the first
	 * fragment's view must already exist.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences preferences = getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
		String washCode = preferences.getString("washCode", null);
		String loginRandomMa = preferences.getString("loginRandomMa", null);
		if(washCode == null || loginRandomMa == null){
			textView6.setText(getResources().getString(R.string.login_login));
			if(login_show_title_sjzx_realy != null){
				login_show_title_sjzx_realy.setText(
						getResources().getString(R.string.dl_tsxx));
				login_show_title_sjzx.setVisibility(View.VISIBLE);
				button01.setVisibility(View.INVISIBLE);
			}
		}else{
			if(washCode != null && loginRandomMa != null){
				textView6.setText(getResources().getString(R.string.hyn));
				if(login_show_title_sjzx_realy != null){
					login_show_title_sjzx_realy.setText(getResources().getString(R.string.wo_xi_ka)+
							washCode+" 欢迎登录沃赢家！");
					login_show_title_sjzx.setVisibility(View.INVISIBLE);
					button01.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity from the updates requested by the location methods. The check
		// is needed because the manager exists only after one of them has run.
		if(aMapLocManager != null){
			aMapLocManager.removeUpdates(this);
		}
	}
}

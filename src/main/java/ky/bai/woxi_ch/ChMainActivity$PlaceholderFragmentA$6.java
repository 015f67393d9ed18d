package ky.bai.woxi_ch;

import android.os.AsyncTask;

import java.io.IOException;

import ky.bai.system.WeatherData;
import ky.bai.utils.MyHttpPostConnection;

import org.json.JSONException;
import org.json.JSONObject;

//天气预报
class ChMainActivity$PlaceholderFragmentA$6 extends AsyncTask<Void, Void, String> {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$6(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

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
					fragment.imageView1.setImageResource(R.drawable.tq_bb);
				} else if (weather.contains("冰雪")) {
					fragment.imageView1.setImageResource(R.drawable.tq_bx);
				} else if (weather.contains("冰雨")) {
					fragment.imageView1.setImageResource(R.drawable.tq_by);
				} else if (weather.contains("大雪")) {
					fragment.imageView1.setImageResource(R.drawable.tq_dx);
				} else if (weather.contains("多云")) {
					fragment.imageView1.setImageResource(R.drawable.tq_dy);
				} else if (weather.contains("雷阵雨")) {
					fragment.imageView1.setImageResource(R.drawable.tq_lzy);
				} else if (weather.contains("晴")) {
					fragment.imageView1.setImageResource(R.drawable.tq_qt);
				} else if (weather.contains("沙尘暴") || weather.contains("扬尘")) {
					fragment.imageView1.setImageResource(R.drawable.tq_scb);
				} else if (weather.contains("雾")) {
					fragment.imageView1.setImageResource(R.drawable.tq_w);
				} else if (weather.contains("雾霾")) {
					fragment.imageView1.setImageResource(R.drawable.tq_wm);
				} else if (weather.contains("小雪")) {
					fragment.imageView1.setImageResource(R.drawable.tq_xx);
				} else if (weather.contains("小雨")) {
					fragment.imageView1.setImageResource(R.drawable.tq_xy);
				} else if (weather.contains("夜间")) {
					fragment.imageView1.setImageResource(R.drawable.tq_yj);
				} else if (weather.contains("雨加雪")) {
					fragment.imageView1.setImageResource(R.drawable.tq_yjx);
				} else if (weather.contains("阴天")) {
					fragment.imageView1.setImageResource(R.drawable.tq_yt);
				} else if (weather.contains("多云转晴")) {
					fragment.imageView1.setImageResource(R.drawable.tq_yzq);
				} else if (weather.contains("中雪")) {
					fragment.imageView1.setImageResource(R.drawable.tq_zx);
				} else if (weather.contains("中雨")) {
					fragment.imageView1.setImageResource(R.drawable.tq_zy);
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
}

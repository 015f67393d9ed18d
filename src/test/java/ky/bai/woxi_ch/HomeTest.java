package ky.bai.woxi_ch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HomeTest extends WashTestSupport {

	@Test
	public void homeShowsPicturesAndWeather() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		waitFor("home pictures", () -> ((android.widget.GridView) main.findViewById(R.id.gridView1)).getCount() == 4);
		waitFor("weather", () -> "晴".equals(text(main, R.id.textView11)));
		assertEquals("北风3-4级", text(main, R.id.textView14));
	}
}

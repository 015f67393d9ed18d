/*
 * Reuses the agreement page's title bar and text fragment, swapping in the about title and
 * appending the installed version name to the about text.
 */
package ky.bai.woxi_ch;

import android.content.pm.PackageManager;

/**
 * 关于：与服务协议同样的文字页面，另加版本名称
 */
public class AboutWoXiActivity extends FuWuXieYiActivity {

	@Override
	protected int pageTitle() {
		return R.string.gywm;
	}

	@Override
	protected String pageText() {
		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, versionName stays empty, so the page still shows the
			// version label with nothing after it.
			e.printStackTrace();
		}
		return getResources().getString(R.string.about_text) + "\n版本：" + versionName;
	}
}

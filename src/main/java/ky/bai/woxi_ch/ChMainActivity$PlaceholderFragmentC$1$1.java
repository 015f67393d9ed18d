package ky.bai.woxi_ch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ky.bai.system.UserSystemSruts;

class ChMainActivity$PlaceholderFragmentC$1$1 implements DialogInterface.OnClickListener {
	final ChMainActivity$PlaceholderFragmentC$1 parent;

	ChMainActivity$PlaceholderFragmentC$1$1(ChMainActivity$PlaceholderFragmentC$1 parent) {
		this.parent = parent;
	}

	/**
	 * Logout order: clear the stored login fields, then the static copies, then update the views
	 * and open LoginActivity. washID is cleared in preferences, but no static counterpart is reset
	 * here.
	 */
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences settingPreferences = parent.this$1.getActivity()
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
				
		ChMainActivity.login_show_title_sjzx_realy.setText(parent.this$1.getActivity().getResources().getString(R.string.dl_tsxx));
				
		ChMainActivity.login_show_title_sjzx.setVisibility(View.VISIBLE);
		ChMainActivity.button01.setVisibility(View.INVISIBLE);
				
		Intent it = new Intent(parent.this$1.getActivity(),LoginActivity.class);
		parent.this$1.startActivity(it);
				
		Toast.makeText(parent.this$1.getActivity(), "注销成功，请重新登录！", Toast.LENGTH_SHORT).show();
	}
}

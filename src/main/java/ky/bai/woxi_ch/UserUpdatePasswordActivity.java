/*
 * Shows a reset-password screen whose only behaviour is a tappable number that places a call. The
 * activity sets the custom action-bar title with a back text and adds PlaceholderFragment on a
 * fresh start. The fragment's textView1 starts a phone call to whatever text it shows when tapped.
 */
package ky.bai.woxi_ch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import ky.bai.utils.LoadingUtil;

public class UserUpdatePasswordActivity extends ActionBarActivity {

	private static TextView tvTitle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_update_password);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("重置密码");
		TextView right_tex=(TextView) getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(0xffffffff);
		// The right-hand text works as a back button and closes this activity.
		right_tex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The fragment is added only when there is no saved state, which avoids a duplicate after
		// recreation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu with no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Selecting the settings item closes the activity and reports the click as handled.
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		LoadingUtil util = null;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.fragment_user_update_password, container, false);

			final TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
			
			textView1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The number is read at tap time, so whatever textView1 shows at that moment
					// is dialled.
					String strMobile = textView1.getText().toString();  
			          // ACTION_CALL places the call directly instead of opening the dialer, which
			          // requires the CALL_PHONE permission; the text is put into the tel: URI
			          // unchanged.
			          Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strMobile));  
			          getActivity().startActivity(intent);  
				}
			});
			return rootView;
		}
	}

}

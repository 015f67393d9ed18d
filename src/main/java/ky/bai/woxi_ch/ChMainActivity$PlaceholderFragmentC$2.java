package ky.bai.woxi_ch;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentC$2 implements View.OnTouchListener {
	final ChMainActivity.PlaceholderFragmentC fragment;

	ChMainActivity$PlaceholderFragmentC$2(ChMainActivity.PlaceholderFragmentC fragment) {
		this.fragment = fragment;
	}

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
}

/*
 * A modal loading dialog that shows a spinning image above a text view. The constructor keeps the
 * context, onCreate builds the views and the animation, and show starts the spin. The back key and
 * touches outside do not close it, so the code that shows it must dismiss it.
 */
package ky.bai.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ky.bai.woxi_ch.R;

public class LoadingUtil extends Dialog {
	Animation anim;
	ImageView vLoading;
	TextView vShowText;
	LinearLayout vLayout;
	private Context context;
	public LoadingUtil(Context context) {
		// 显示Dialog样式
		super(context, R.style.KYDialogLoading);
		// Kept because onCreate builds each of its views from this context.
		this.context=context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(-1);
		super.onCreate(savedInstanceState);
		// 动画
		anim = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotate_repeat);
		// 插补器,线性均匀插入器
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		// Linear interpolation keeps the rotation at a constant speed, with no easing at each
		// repeat.
		anim.setInterpolator(linearInterpolator);
		vLayout=new LinearLayout(context);
		vLoading =new ImageView(context);
		vLoading.setImageResource(R.drawable.run_log);
		vShowText =new TextView(context);
		//垂直
		vLayout.setOrientation(LinearLayout.VERTICAL);
		vLayout.addView(vLoading);
		vLayout.addView(vShowText);
		//设置ViewGroup
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.CENTER;
		vLayout.setLayoutParams(lp);
		//替换视图显示到屏幕
		addContentView(vLayout, lp);
		//不能通过屏幕取消
		setCanceledOnTouchOutside(false);
	}
	// 点击back不会关闭dialog,dialog获取不到back事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}
	/**
	 * 显示
	 */
	@Override
	public void show() {
		// super.show runs onCreate the first time the dialog is shown, so anim and vLoading exist
		// only after this call. Starting the animation before it would touch null fields.
		super.show();
		vLoading.startAnimation(anim);
	}
}

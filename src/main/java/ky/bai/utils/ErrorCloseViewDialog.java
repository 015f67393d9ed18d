/*
 * Shows a titled alert whose single OK button finishes the screen that showed it. The context is
 * cast to Activity only when the button is pressed, so a non-Activity context fails at that
 * moment.
 */
package ky.bai.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框，确定后关闭当前界面
 */
public class ErrorCloseViewDialog {

	public static void getDialog(final Context con, String message) {
		new AlertDialog.Builder(con).setTitle("温馨提示").setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) con).finish();
					}
				}).show();
	}
}

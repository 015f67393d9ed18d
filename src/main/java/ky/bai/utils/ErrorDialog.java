/*
 * Shows a titled alert with one OK button, and the null listener means pressing it only dismisses
 * the dialog.
 */
package ky.bai.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框
 */
public class ErrorDialog {

	public static void getDialog(Context con, String message) {
		new AlertDialog.Builder(con).setTitle("温馨提示").setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}

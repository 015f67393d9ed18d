/*
 * Passes its parameter string to the base connection and adds a way to read a whole POST reply as
 * one string.
 */
package ky.bai.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 网络连接工具类
 */
public class MyHttpPostConnection extends MyHttpPostConnectionBase {

	public MyHttpPostConnection(String param) {
		super(param);
	}

	//POST连接	//返回数据字符串
	public String getValueStreamBackString(String path) throws IOException {
		InputStream is = getValueStream(path);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int read;
		while ((read = is.read(b)) != -1) {
			bos.write(b, 0, read);
		}
		is.close();
		// The bytes are gathered first and decoded once, so a UTF-8 character split across two
		// 1024-byte reads still decodes correctly.
		return bos.toString("UTF-8");
	}
}

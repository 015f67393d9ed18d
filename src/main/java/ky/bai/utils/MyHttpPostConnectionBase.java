/*
 * Opens POST connections whose parameters are appended to the URL instead of being sent in a body.
 * The instance method returns the response stream and leaves the caller to close it. The static
 * method returns only the status code and disconnects.
 */
package ky.bai.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 返回网络连接状态
 * 网络连接工具类
 */
public class MyHttpPostConnectionBase {
	private String param=null;
	
	public MyHttpPostConnectionBase(String param) {
		this.param=param;
	}
	//pOST连接	//返回数据文件流
	public InputStream getValueStream(String path)  throws IOException{
			
			URL url=null;
			if(!(param==null)){
			 url=new URL(path+param);
			}else {
				 url=new URL(path);
			}
			Log.e("path + param:" , path);
			HttpURLConnection conn=(HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			//断网修复
			conn.setConnectTimeout(20000);
			return conn.getInputStream();
	}
	
	//pOST连接
	//返回状态代码
	public static int putValueStream(String path,String param)  throws IOException {
		URL url=new URL(path+param);
		HttpURLConnection conn=(HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		//断网修复
		conn.setConnectTimeout(20000);
		Log.e("path:" , path);
		int code=conn.getResponseCode();
		Log.e("path:" , code+"");
		conn.disconnect();
		return code;
	}
}

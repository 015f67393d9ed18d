package ky.bai.utils;

/**
 * 找回密码返回状态
 * 
 *              Param1	MOBILE	登陆用户手机号
                Param2	MESSAGECODE	验证码
				Param3	PASSWORD	登陆密码
				Param4	SURE_PSD	确认密码

                Status值：
                Status=1  密码修改成功

				Status=2  请检查手机号是否输入正确
				Status=21  验证码错误
				Status=22  密码错误
				Status=23  验证码超时
				Status=24  两次密码不同

				Status=5  网络连接错误，请稍后再试！

 */
public class FindPwdData {
	
	public static final String OKAY="1";
	public static final String ERROR1="21";
	public static final String ERROR2="23";
	public static final String ERROR="5";
	
	public static final String PWD_SUCCESS="设置成功！";
	public static final String PWD_ERROR="密码错误，请重新输入！";
	public static final String PWD_ERROR1="验证码错误！";
	public static final String PWD_ERROR2="验证码超时！";

}

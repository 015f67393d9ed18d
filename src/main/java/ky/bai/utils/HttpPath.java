package ky.bai.utils;

public class HttpPath {
	
	/**
	 * 统一测试接口post
	 * URL数据连接
	 * 包括：
	 * 		用户连接URL数据
	 * 		车行端连接URL数据
	 * 		其他URL数据
	 */
	
	//服务器根地址
	public static final String TEST_URL_1="http://www.carclean.example";
	
	/**
	 * 版本更新URL
	 */
	//安卓二维码下载APK地址
	public static final String USER_APK="http://www.carclean.example/apk/WoXi_ch.apk";
	//版本更新地址
	public static final String USER_UPDATE="http://www.carclean.example/apk/updatePhone.xml";
	
	
	/**
	 * 车行端提现URL
	 * 参数：
	 * POST
	 * 
	 * Param1	MOBILE	login mobile
		Param2	ISKEY	is key*（退出登录）
		Param3	JINE1	alipay ，payment mode=Magnet Card
		Param4	JINE2	winxin , payment mode=
		Param5	ZHIFUBAOZHANGHAO	zhifubao zhanghao
		Param6	WANGNAME	zhifubao name
 */
	public static final String CH_TIXIANMESSGE="http://www.carclean.example/washAlipayTiXian";
	
	
	//车行端数据连接URL 接口post
	/**
	 * 车行端登录URL
	 * 参数：
	 * POST
	 * 		MOBILE:	用户登录手机号
	 * 		PASSWORD:	用户登录密码
	 */
	public static final String CH_LOGIN="http://www.carclean.example/washLogin";
	
	//地图添加车行信息
	public static final String MAP_CH_ADD="http://www.carclean.example/washList";
	/**
	 *车行订单接口   
	 *POST
	 *Parma1	MOBILE	车行手机号
	 *Parma2	ISKEY	车行登录验证码
	 *Parma3	WASHID	车行车间号
	 *Parma4	TYPECAR	TYPECAR null，all order；0  end order；then online order
                 		TYPECAR end order；9 biaoqing；0 weixin；1 zip；2 yun shu；3 alipaty
	 *Parma5	PAGE	每页记录条数
	 *Parma6	PAGETO	当前页数
	 *
	 *参数列表： 1	STATUS	订单状态
                参数值
                Cancel	已取消	Cancel
                OK	已结单	OK
                NoOk	正在进行中	NoOk

            2	TYPECAR	订单状态
                参数值
                null 	所有	
                0	微信注册用户	
                1	压缩包用户	
                2	运输注册用户	
                3	本地支付宝充值	
                9	表情支付宝充值	
	 */
	public static final String CH_ORDER="http://www.carclean.example/washOrderList";
	
	

	//服务接口
	/**
	 *1.服务器需求信息   
	 * POST
	 * Parma1	MOBILE	登录手机号码
	 * Parma2	ORDERCODE	订单号
	 * 参数列表：
	 * Parma3	WASHID	车行ID
	 * Parma4	ISKEY	随机码

	 */
	public static final String CH_JIEDAN_MIMA= "http://www.carclean.example/getMessages";
	//结单服务
	public static final String CH_JIEDAN_SERVER= "http://www.carclean.example/OrderServerEnd";
	
	/**
	 *更改车行登录密码
	 *Param1	MOBILE	手机号
	 *Parma2	PASSWORD	登录密码
	 *Parma3	SURE_PWD	第二次确认密码
	 *Parma4	MESSAGECODE	车行手机短信验证码
	 */
	public static final String CH_UP_PASSWORD_SERVER= "http://www.carclean.example/washChangePass";
	/**
	 * 结单服务2
	 * POST
	 * Param1	MOBILE	车行手机号
	 * Parma2	ISKEY	车行登陆验证码
	 * Parma3	VALICATECODE	验证码
	 * Parma4	ORDERCODE	订单号
	 */
	public static final String COMMIT_ORDER="http://www.carclean.example/serverOverCommit";
	/**
	 * 服务接口
	 * POST
	 * Param1	MOBILE	登录手机号码
	 * Param2	VALICATECODE	服务确认码
	 * Param3	ORDERCODE	订单号
	 * Param4	LONGITUDE	经度	LATITUDE	纬度
	 * 参数列表：
	 * Param5	VALIDATECARDCODE	验证卡号
	 */
	public static final String CH_OUT_ORDER="http://www.carclean.example/OrderServerEnd";
	//服务订单状态
	/**车行端服务订单3
	 * POST
	 * Parma1	MOBILE	登录手机号
	 * Parma2	ISKEY	车行随机码
	 * Parma3	WASHID	车行登录ID
	 * Parma4	ORDERCODE	订单Id
	 */
	public static final String CH_SERVERS_DETAILE="http://www.carclean.example/washFindServerByOrderId";
	/**
	 * 车行中心
	 * post
	 * 
	 * Param1	MOBILE	登录用户车行手机
	 * Parma2	ISKEY	车行登录随机码
	 * Parma3	WASHID	车行车间号
	 */
	public static final String CH_MESSAGE="http://www.carclean.example/washCenter";
	
	
	/**
	 * 个人和车行订单号查询
	 * post
	 * Param1	ORDERID	个人手机号
	 */
	public static final String CH_ORDER_SEARCH="http://www.carclean.example/washFindOrderById";
	

	/**
	 *车行提现详情操作
	 *参数名	中文解释
	 *MOBILE	登陆用户手机号
	 *ISKEY	登陆随机码
	 *WASHID	车行ID
	 * 参数值列表：
	 * Cancel	已拒绝提现
	 * OK	已同意提现
	 */
	public static final String CH_TIXIANCAOZUO="http://www.carclean.example/washAlipayOperate";
	/**提现记录
	 * 参数名	中文解释
	 * MOBILE	手机号
	 * ISKEY	随机码
	  POST
	 * 
	 * 参数列表： 页数，页码
	 */
	public static final String CH_TI_XIAN_JI_LU="http://www.carclean.example/washTiXianRecord";
	/**
	 * 车行显示的首页图片
	 * 参数说明：

				Param1	WASHID	登陆用户车行ID
				Param2	ISKEY	登陆随机码
	 */
	//请求图片URl链接
	public static final String WASH_APP_IMAGE="http://www.carclean.example/washAppImageCH";
	
	
	
	
	//用户数据连接URL 接口post
	/**
	 * 用户登录URL
	 * 参数：
	 * POST
	 * 		MOBILE:	用户登录手机号
	 * 		PASSWORD:	用户登录密码
	 */
	public static final String USER_LOGIN="http://www.carclean.example/washLogin";
	/**
	 * 用户信息
	 * 参数：
	 * 		MOBILE:	用户端登录手机号
	 * 		ISKEY:	登陆状态验证码
	 * 		VALIDATECARDCODE:	验证卡号
	 */
	public static final String USER_MESSAGE="http://www.carclean.example/OneUserMess";
	
	/**
	 * 车行地址1
	 * 参数：
	 * 		MOBILE:	用户端登录手机号
	 * 		ISKEY:	登陆状态验证码
	 */
	public static final String USER_CH_MESSAGE="http://www.carclean.example/OneChMessByUser";
	
	/**
	 * 下单短信验证码URL
	 */
	public static final String USER_IN_ORDER_MESSAGE="http://www.carclean.example/GetMobileIdentifyNum";
	
	/**用户下单接口
	 * 需要短信验证码
	 * 参数：1	MOBILE	登录手机号
	 *      2,ISKEY	登录随机码
			3	WASHID	订单进入车行号
			5	LONGITUDE	经度 LATITUDE	纬度
			6	MESSAGECODE	短信验证



 */
	public static final String USER_IN_ORDER="http://www.carclean.example/UserBuyOrder";
	
	public static final String USER_ORDER_MAP="http://www.carclean.example/OrderMessByUser";
	
	//支付宝充值查询
	public static final String USER_CHONG_ZHI_JI_LU="http://www.carclean.example/UserChongZhi";
	
	//消费记录查询
	public static final String USER_JIAO_YI_JI_LU="http://www.carclean.example/UserXiaoFei";
	
	
	
	
	
	
	
	
	
	/**
	 * 服务订单状态
	 * 参数：
	 * 		MOBILE:	用户端登录手机号
	 * 		ISKEY:	登陆状态验证码
	 * 		VALIDATECARDCODE:	验证卡号
	 */
	public static final String USER_ORDER_PAY="http://www.carclean.example/OrderMessByOrderId";
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * 短信验证码前验证URL
	 */
	public static final String USER_REGISTER_MESSAGE="http://www.carclean.example/GetMobileIdentifyNum";
	/**
	 * 用户注册码
	 * 需要短信验证码
	 */
	public static final String USER_REGISTER="http://www.carclean.example/UserLoginPhont";
	/**
	 * 车行端修改密码与注册用户修改密码
	 */
	public static final String UPDATEPASS_MESSAGE="http://www.carclean.example/UpdatePassPhone";
	public static final String USER_UPDATEPASS_MESSAGE="http://www.carclean.example/GetMobileIdentifyNum";
	
	/**
	 * 充值接口
	 */
	public static final String UPDATE_IN_MONEY="http://www.carclean.example/phoneRecharge";
	
	/**
	 * 测试空接口
	 */
	public static final String CH_LIST="http://www.carclean.example/...";

}

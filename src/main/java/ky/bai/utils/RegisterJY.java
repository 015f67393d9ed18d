/*
 * Validates the static phone field, which must be set before any check; a null value throws
 * NullPointerException. isPhoneNumOk and isPassOk combine the single checks with a logical and.
 */
package ky.bai.utils;

public class RegisterJY {
	public static String phone=null;
	
	/**
	 * 长度验证
	 * @return
	 */
	public static boolean isLenghtVerify(){
		 boolean flag=false;
		 if(phone.length()>=6&&phone.length()<20)
		 flag=true;
		return flag;
	}
	

	/**
	 * 特殊符号验证
	 * @return
	 */
	public static boolean isSymbolVerify(){
		 boolean flag=false;
		 // 字母开头，后接5到19位字母、数字或下划线
		 if(phone.matches("^[a-zA-Z][a-zA-Z0-9_]{5,19}$")){
			 flag=true;
		 } 
		 return flag;
	}

	/**
	 * 完全字符验证
	 * @return
	 */
	public static boolean isCharAll(){
		 boolean flag=true;
		 // Returns false when the value is letters only, so a password needs a digit or an
		 // underscore. For example, "abcdef" fails and "abc_12" passes.
		 if(phone.matches("^[a-zA-Z]{5,19}$")){
			 flag=false;
		 }
		 return flag;
	}
	/*********************************手机验证***********************************/
	/**
	 * 手机特殊验证
	 */
	public static boolean isPhone(){
		 boolean flag=false;
		 if(phone.matches(PhoneFinal.PHONE_JY)){
			 flag=true;
		 }
		return flag;
	}
	
	/**
	 *  手机验证
	 */
	public static boolean isPhoneNumOk(){
		 boolean flagR=false;
		 //长度验证
		 boolean flagL=isLenghtVerify();
		 //精意信息验证
		 boolean flagP=isPhone();
		 if(        flagL
			     	&&flagP
			){
			 flagR=true;
		 }
		return flagR;
	}

	/**
	 * 密码验证
	 */
	public static boolean isPassOk(){
		 boolean flagR=false;
		 //长度验证
		 boolean flagL=isLenghtVerify();
		 //特殊字串验证
		 boolean flagS=isSymbolVerify();
		 //字串型验证
		 boolean flagC=isCharAll();
		 
		 // isSymbolVerify accepts 6 to 20 characters, but the length check caps the total at 19.
		 if(       flagL&&
			     	flagS&&
			     	flagC
			){
			 flagR=true;
		 }
		return flagR;
	}
	
}

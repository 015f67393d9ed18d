package ky.bai.utils;

public class MenuData {

	//product
	public static final int P_ORDER=2;
	public static final int P_MAP=1;
	public static final int P_MESSAGE=3;
	
	// Service code( 1 order,2 income money, 3 Own message )
	//service
	public static final int S_ORDER=1;
	public static final int S_MONEY_IN=2;
	public static final int S_MESSAGE=3;
	
}

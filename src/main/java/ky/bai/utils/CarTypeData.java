/*
 * Three fixed string keys, one for each car type value.
 */
package ky.bai.utils;

public class CarTypeData {
	public static final String JC="chJc";
	public static final String SW="chSw";
	public static final String QT="chQiTa";
}

/*
 * Maps a location code to a weather code through two parallel arrays: the entry at index i of one
 * array matches the entry at index i of the other.
 */
package ky.bai.utils;

public class LocationWeatherinfo {
	public static final String [] LOCATION_NUMBER={
            "0371","0378","0379","0375","0391","0392",
            "0373","0372","0393","0374","0395","0398",
            "0377","0370","0376","0394","0396"};
	public static final String [] WEATHER_INFO_NUMBER={
            "101180101","101180801","101180901","101180501","101181101","101181201",
            "101180301","101180201","101181301","101180401","101181501","101181701",
            "101180701","101181001","101180601","101181401","101181601"};

    //获取城市天气代码
	public static String getWeatherInfoCityNumber(String num){
		// Stays null when no entry matches, and a null argument throws NullPointerException at
		// equals. For example, "0371" sits at index 0, so the result is "101180101".
		String res=null;
		for (int i = 0; i < LOCATION_NUMBER.length; i++) {
			if(num.equals(LOCATION_NUMBER[i])){
                res=WEATHER_INFO_NUMBER[i];
				break;
			}
		}
		return res;
	}
}

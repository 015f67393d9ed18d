/*
 * Holds static, app-wide home-screen data: image views, two lists of activity picture entities and
 * an untyped list. Each stays null until something assigns it.
 */
package ky.bai.system;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ky.bai.entity.ActivityPictureEntity;

public class HomePictures {
	//活动图片数组
	public static ArrayList<ImageView> imageList=null;
	//活动内容
	public static List<ActivityPictureEntity> activityPictures=null;
	public static List<ActivityPictureEntity> rollPictures=null;
	
	//公告
	public static List<Object> homePictures=null;
	
	
}

/*
 * Shares map marker data in two static fields, both null until assigned.
 */
package ky.bai.system;

import java.util.List;
import java.util.Map;

import ky.bai.entity.ChListEntity;

//地图标记数据
public class UserMapMarker {
	public static Map userAllMarker=null;
	public static List<ChListEntity> userAllMap=null;
}

/*
 * Integer codes for message types, grouped by hundreds: the value divided by 100 gives the group,
 * e.g. 305 / 100 = 3, shared by every code from 301 to 306. Declaration order does not follow
 * numeric order.
 */
package com.zenvotec.enterprisevehicle.api;

/**
 * 消息类型
 */
public interface YXNotificationType {
	// 防护模式
	int GUARD_ALARM = 101;
	int GUARD_SHAKE = 102;
	int GUARD_BATT_REMVE = 103;
	// 安全行车
	int SAFE_FAULT = 201;
	int SAFE_ACCIDENT = 202;
	int SAFE_CHARGE_ERROR = 203;
	int SAFE_LEAKAGE = 204;
	// 运维服务
	int SERVICE_LOW_BATTERY = 401;
	int SERVICE_BATT_MAINTENANCE = 402;
	int SERVICE_VEHICLE_LODGING = 403;
	// 违章提醒
	int BREAKRULE_WRONG_DIRECTION = 301;
	int BREAKRULE_MOTORWAY = 302;
	int BREAKRULE_INTERSECTION_NODECE = 303;
	int BREAKRULE_BRIDGES_TUNNEL = 304;
	int BREAKRULE_ILLEGAL_PARKING = 305;
	int BREAKRULE_FORBIDDEN_ZONE = 306;
	// 位置提醒
	int AREA_HOME = 501;
	// 便民服务
	int INFO = 601;
	int AD = 602;
}

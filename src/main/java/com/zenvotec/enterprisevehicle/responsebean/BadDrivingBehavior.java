package com.zenvotec.enterprisevehicle.responsebean;

/**
 * One entry of the monthly bad driving behaviour list; no field of it is read yet.
 */
public class BadDrivingBehavior {
}

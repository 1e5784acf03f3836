package com.zenvotec.commonvehicle.responsebean;

/**
 * One entry of the information-by-city list; no field of it is read yet.
 */
public class Information {
}

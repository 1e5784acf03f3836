package com.zenvotec.enterprisevehicle.responsebean;

/**
 * Reply of the weather query; no field of it is read yet.
 */
public class WeatherBean {
}

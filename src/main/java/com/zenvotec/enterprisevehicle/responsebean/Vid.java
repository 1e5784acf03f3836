package com.zenvotec.enterprisevehicle.responsebean;

/**
 * A vehicle id in the subscription reply; no field of it is read yet.
 */
public class Vid {
}

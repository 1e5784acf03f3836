/*
 * Two integer mode codes, default 0 and alternate 1.
 */
package com.zenvotec.commonvehicle.config;

public interface ModeConstants {

    int MODE_DEFAULT = 0;
    int MODE_ALTERNATE = 1;

}

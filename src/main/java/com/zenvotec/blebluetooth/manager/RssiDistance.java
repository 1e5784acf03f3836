/*
 * Two static estimates of distance from signal strength: a log-distance formula with a fixed
 * reference of 57 and a divisor of 25, and a ratio curve against a supplied transmit power.
 */
package com.zenvotec.blebluetooth.manager;

public class RssiDistance {

	private static final double refRssi = 57.0;
	private static final double pathLossExponent = 2.5;
	
	public static double rssiToDistance(int rssi) {
		double a = Math.abs(rssi);
		// rssi -82 gives 10^((82-57)/25) = 10, and -57 gives 1.
		return Math.pow(10, (a - refRssi)/(25.0 * 1));
	}
	
	public static double ratioToDistance(int rssi, int txPower) {
		double ratio = rssi*1.0/txPower;
		if (ratio < 1.0) {
			return Math.pow(ratio,10);
		}
		else {
			double accuracy = (0.89976)*Math.pow(ratio,7.7095) + 0.111;    
			return accuracy;
		}
	}
}

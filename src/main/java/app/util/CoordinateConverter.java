/*
 * convert works out a north and an east offset in metres from polynomial and sine terms in the
 * point's distance from 105°E, 35°N. It then turns each offset into degrees by dividing by the
 * radius of curvature at that latitude, built from A and EE. The reverse direction has no closed
 * form, so toStoragePoint repeats convert and steps back by the error. toAmapPoint and
 * toDisplayPoint make the same forward call.
 */
package app.util;

import app.model.GeoPoint;

/**
 * Converts between the device's GPS coordinates (WGS-84, as the server stores them) and the
 * map's (GCJ-02). Points outside China have no offset.
 */
public class CoordinateConverter {

	private static final double A = 6378245.0;
	private static final double EE = 0.00669342162296594323;

	/** WGS-84 to GCJ-02, for showing a stored point on the map. */
	public static GeoPoint convert(double lat, double lon) {
		// A point outside this box is returned unchanged. Because of that, toStoragePoint also
		// leaves it unchanged: every iteration finds zero error.
		if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
			return new GeoPoint(lat, lon);
		}
		double dLat = offsetLat(lon - 105.0, lat - 35.0);
		double dLon = offsetLon(lon - 105.0, lat - 35.0);
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		// A(1-EE)/magic^1.5 is the north–south radius of curvature. Dividing metres by it and
		// converting from radians gives degrees of latitude.
		dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		// The east–west radius A/sqrt(magic), shrunk by cos(latitude), turns the east offset into
		// degrees of longitude.
		dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
		return new GeoPoint(lat + dLat, lon + dLon);
	}

	public static GeoPoint toAmapPoint(double lat, double lon) {
		return convert(lat, lon);
	}

	public static GeoPoint toDisplayPoint(double lat, double lon) {
		return convert(lat, lon);
	}

	/** GCJ-02 to WGS-84, for storing a point picked on the map; refined until it maps back. */
	public static GeoPoint toStoragePoint(double lat, double lon) {
		double wgsLat = lat;
		double wgsLon = lon;
		// Each pass maps the current guess forward and moves the guess by the gap to the target.
		// Since the offset changes slowly with position, the first pass removes nearly all of it,
		// and five passes leave only a tiny remainder.
		for (int i = 0; i < 5; i++) {
			GeoPoint p = convert(wgsLat, wgsLon);
			wgsLat += lat - p.latitude;
			wgsLon += lon - p.longitude;
		}
		return new GeoPoint(wgsLat, wgsLon);
	}

	private static double offsetLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	private static double offsetLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		return ret;
	}
}

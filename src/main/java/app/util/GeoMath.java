/*
 * Integer geometry helpers for coordinates stored as degrees times 1e6 and distances in meters.
 * advanceAlongLine scales a step by the ground distance from haversineDistance, while interpolate
 * scales by thousandths. segmentsIntersect classifies both endpoints with regionCode, then tests
 * the rectangle corners against the segment's line through isBelowLine. Every method is static and
 * no state is shared.
 */
package app.util;

/**
 * 地理坐标和向量计算工具类。
 * 提供计算球面距离、直线路径移动步长、位置插值、两圆相关长度计算以及矩形与线段相交检测。
 * 坐标单位为 ×1e6 度的整数表示。
 */
public class GeoMath {

    /**
     * Mean Earth radius in meters; it multiplies the central angle in haversineDistance.
     */
    private static final double EARTH_RADIUS = 6371004.0;

    public static class StepResult {
        public int endX;
        public int endY;
        public int distance;
        public boolean reached;
    }

    public static class Point2 {
        public int xCoord;
        public int yCoord;
    }

    /**
     * 计算地球上两点经-纬度间的球面距离。
     *
     * @param lon1 起点经度（×1e6）
     * @param lat1 起点纬度（×1e6）
     * @param lon2 终点经度（×1e6）
     * @param lat2 终点纬度（×1e6）
     * @return 球面距离（米）
     */
    public static int haversineDistance(int lon1, int lat1, int lon2, int lat2) {
        // Inputs are degrees times 1e6, so pi times the value over 1.8e8 (180 times 1e6) gives
        // radians. The return uses the spherical law of cosines; if rounding pushes the acos
        // argument above 1, acos gives NaN and the int cast yields 0.
        double r1 = 3.141592653589793 * lat1 / 1.8E8;
        double r2 = 3.141592653589793 * lon1 / 1.8E8;
        double r3 = 3.141592653589793 * lat2 / 1.8E8;
        double r4 = 3.141592653589793 * lon2 / 1.8E8;
        return (int) (EARTH_RADIUS * Math.acos(Math.cos(r1) * Math.cos(r3) * Math.cos(r2 - r4) + Math.sin(r1) * Math.sin(r3)));
    }

    /**
     * 从起点沿终点方向前进指定步长，返回新位置和是否到达。
     *
     * @param px   当前经度（×1e6）
     * @param py   当前纬度（×1e6）
     * @param tx   目标经度（×1e6）
     * @param ty   目标纬度（×1e6）
     * @param step 前进距离（米）
     * @return 步进方向结果，包含是否达到目标点
     */
    public static StepResult advanceAlongLine(int px, int py, int tx, int ty, int step) {
        StepResult res = new StepResult();
        int dist = haversineDistance(px, py, tx, ty);
        if (dist > step) {
            res.reached = false;
            res.distance = step;
            // The coordinate delta is scaled by step/dist as quotient plus remainder, so
            // delta*step is never formed in one multiplication. For delta 1000, dist 300, step
            // 100: 3*100 + 100*100/300 = 300 + 33 = 333.
            res.endX = px + ((tx - px) / dist) * step + ((tx - px) % dist) * step / dist;
            res.endY = py + ((ty - py) / dist) * step + ((ty - py) % dist) * step / dist;
        } else {
            res.reached = true;
            res.distance = dist;
            res.endX = tx;
            res.endY = ty;
        }
        return res;
    }

    /**
     * 在两个坐标间按千分比线性插值，计算中间点的经纬度。
     *
     * @param px        起点经度（×1e6）
     * @param py        起点纬度（×1e6）
     * @param tx        终点经度（×1e6）
     * @param ty        终点纬度（×1e6）
     * @param thousandth 插值比例（0-1000，0=起点，1000=终点）
     * @return 插值后的二维坐标
     */
    public static Point2 interpolate(int px, int py, int tx, int ty, int thousandth) {
        Point2 res = new Point2();
        if (thousandth == 0) {
            res.xCoord = px;
            res.yCoord = py;
        } else if (thousandth >= 1000) {
            res.xCoord = tx;
            res.yCoord = ty;
        } else {
            // Uses the same quotient-plus-remainder split; for delta 2500 and 400 thousandths:
            // 2*400 + 500*400/1000 = 800 + 200 = 1000.
            res.xCoord = px + ((tx - px) / 1000) * thousandth + (tx - px) % 1000 * thousandth / 1000;
            res.yCoord = py + ((ty - py) / 1000) * thousandth + (ty - py) % 1000 * thousandth / 1000;
        }
        return res;
    }

    /**
     * 计算 total/2 + (direction² - count²) / (2·total) 的整数近似值。
     *
     * @param direction 第一个值
     * @param count     第二个值
     * @param total     除数；为 0 时返回 0
     * @return 计算出的整数偏移量
     */
    public static int offsetFromSpan(int direction, int count, int total) {
        if (total == 0) {
            return 0;
        }
        // The branch keeps the squared difference non-negative before two truncating divisions,
        // halving first and then dividing by total. For 5, 3, 8: 8/2 + ((25 - 9)/2)/8 = 4 + 1 = 5.
        if (direction > count) {
            return total / 2 + ((direction * direction - count * count) / 2) / total;
        }
        return total / 2 - ((count * count - direction * direction) / 2) / total;
    }

    /**
     * 根据两圆半径和圆心距计算与公共弦相关的长度。
     *
     * @param r1       第一个圆半径（米）
     * @param r2       第二个圆半径（米）
     * @param distance 两圆心间距离（米）
     * @return 计算结果；若两圆不相交则返回 0
     */
    public static int halfChordLength(int r1, int r2, int distance) {
        int sumRadii = r1 + r2;
        int diffRadii = Math.abs(r1 - r2);
        // Returns 0 when one circle lies inside or touches the other internally, when the centers
        // coincide, and when the circles are apart or touch externally.
        if (distance <= diffRadii || distance == 0 || sumRadii <= distance) {
            return 0;
        }
        // lower times upper is (d² - (r1-r2)²)((r1+r2)² - d²); its square root over 2d is half the
        // common chord.
        double lower = (distance - diffRadii) * (diffRadii + distance);
        double upper = (sumRadii - distance) * (sumRadii + distance);
        // For example, r1 = r2 = 5 and distance 6 give lower 36 and upper 64. sqrt(36*64) = 48,
        // and 48/12 = 4.
        return (int) (Math.sqrt(lower * upper) / (distance * 2));
    }

    /**
     * Maps byte values -128..-1 to 128..255 and leaves 0..127 unchanged.
     */
    public static int toUnsigned(byte value) {
        return value < 0 ? value + 256 : value;
    }

    /**
     * The line passes through (p1, p2) with slope in hundredths. The method returns true when qy
     * is at or past the line's value at qx, so two points differ only on opposite sides.
     */
    private static boolean isBelowLine(byte slope, int p1, int p2, int qx, int qy) {
        return p2 + slope * (qx - p1) / 100 <= qy;
    }

    // ------------------------------------------------------------------
    // Integer-only geometric utilities
    // ------------------------------------------------------------------

    private static byte regionCode(int left, int top, int right, int bottom, int x, int y) {
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return 0;
        }
        if (x < left && y >= bottom) {
            return 9;
        }
        if (x >= left && x < right && y >= bottom) {
            return 8;
        }
        if (x >= right && y >= bottom) {
            return 10;
        }
        if (x < left && y >= top && y < bottom) {
            return 1;
        }
        if (x >= right && y >= top && y < bottom) {
            return 2;
        }
        if (x < left && y < top) {
            return 5;
        }
        if (x >= left && x < right && y < top) {
            return 4;
        }
        return 6;
    }

    /**
     * 检测矩形与直线段是否存在公共点（包括相切）。
     *
     * @param left   矩形左边界
     * @param top    矩形上边界
     * @param right  矩形右边界
     * @param bottom 矩形下边界
     * @param startX 线段起点 X
     * @param startY 线段起点 Y
     * @param endX   线段终点 X
     * @param endY   线段终点 Y
     * @return {@code true} 表示线段与矩形存在公共点
     */
    public static boolean segmentsIntersect(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY) {
        byte rcStart = regionCode(left, top, right, bottom, startX, startY);
        byte rcEnd = regionCode(left, top, right, bottom, endX, endY);
        if (rcStart == 0 || rcEnd == 0) {
            return true;
        }
        // A shared bit puts both endpoints on the same outside side.
        if ((rcEnd & rcStart) != 0) {
            return false;
        }

        int primaryStart;
        int primaryEnd;
        int secStart;
        int secEnd;
        boolean swapped;

        // The longer axis becomes primary, so the slope in hundredths stays within -100..100 and
        // fits the byte cast.
        if (Math.abs(startX - endX) < Math.abs(startY - endY)) {
            primaryStart = startY;
            primaryEnd = endY;
            secStart = startX;
            secEnd = endX;
            swapped = true;
        } else {
            primaryStart = startX;
            primaryEnd = endX;
            secStart = startY;
            secEnd = endY;
            swapped = false;
        }

        // The primary delta is the larger, so a zero here means both endpoints coincide at one
        // outside point.
        if (primaryStart == primaryEnd) {
            return false;
        }

        byte slope = (byte) (100 * (secEnd - secStart) / (primaryEnd - primaryStart));
        if (!swapped) {
            // Corners are compared with the line through the start point; any side change among
            // the four means the line crosses the rectangle.
            boolean corner1 = isBelowLine(slope, primaryStart, secStart, left, bottom);
            if (corner1 != isBelowLine(slope, primaryStart, secStart, left, top)) {
                return true;
            }
            if (corner1 != isBelowLine(slope, primaryStart, secStart, right, top)) {
                return true;
            }
            return corner1 != isBelowLine(slope, primaryStart, secStart, right, bottom);
        } else {
            // With the axes swapped, corners are passed as (y, x).
            boolean corner1 = isBelowLine(slope, primaryStart, secStart, bottom, left);
            if (corner1 != isBelowLine(slope, primaryStart, secStart, top, left)) {
                return true;
            }
            if (corner1 != isBelowLine(slope, primaryStart, secStart, top, right)) {
                return true;
            }
            return corner1 != isBelowLine(slope, primaryStart, secStart, bottom, right);
        }
    }

}

/*
 * Bluetooth LE UUID helpers: expanding short UUIDs into the Bluetooth base UUID, and walking a raw
 * scan record's AD structures to collect every advertised service UUID.
 */
package com.zenvotec.blebluetooth.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleUuidUtil {

    /**
     * A 16- or 32-bit UUID placed into the Bluetooth base UUID, e.g. 0xFFF6 gives
     * 0000fff6-0000-1000-8000-00805f9b34fb.
     */
    public static UUID shortUuidToUuid(int shortUuid) {
        // Negative ints print as eight hex digits of their two's complement, so full 32-bit values
        // fit.
        return UUID.fromString(String.format("%08x", shortUuid) + "-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 解析广播数据中的服务UUID: AD types 0x02/0x03 hold 16-bit UUIDs, 0x04/0x05 32-bit and
     * 0x06/0x07 128-bit ones, each little-endian.
     */
    public static List<UUID> parseServiceUuids(byte[] scanRecord) {
        List<UUID> uuids = new ArrayList<>();
        int pos = 0;
        while (scanRecord != null && pos < scanRecord.length) {
            // Each structure is a length byte, counting type and data, then the type byte and the
            // data; parsing stops at a zero length or a structure that runs past the array.
            int length = scanRecord[pos] & 0xFF;
            if (length == 0 || pos + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            int size = (type == 0x02 || type == 0x03) ? 2 : (type == 0x04 || type == 0x05) ? 4 : (type == 0x06 || type == 0x07) ? 16 : 0;
            // Example: length 5 and type 0x03 give UUIDs from pos+2..3 and pos+4..5; then i+2
            // exceeds pos+6 and the loop ends. Unknown types have size 0 and are skipped.
            for (int i = pos + 2; size > 0 && i + size <= pos + length + 1; i += size) {
                if (size == 16) {
                    // The UUID's high eight bytes come from the second half of the little-endian
                    // field.
                    uuids.add(new UUID(littleEndian(scanRecord, i + 8, 8), littleEndian(scanRecord, i, 8)));
                } else {
                    uuids.add(shortUuidToUuid((int) littleEndian(scanRecord, i, size)));
                }
            }
            pos += length + 1;
        }
        return uuids;
    }

    private static long littleEndian(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            // Starting from the last byte puts it highest: bytes F6 FF give 0xFFF6.
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}

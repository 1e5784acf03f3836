/*
 * Checks PacketCodec's frame building and parsing on plain byte arrays, with no Android classes
 * involved. buildPacket writes a frame into the given buffer and returns its length. parsePacket
 * copies the payload back out and returns its length, or 0 when the frame fails its checks. The
 * codec keeps a sequence number across calls, so each built frame carries the next one.
 */
package com.zenvotec.blebluetooth.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class PacketCodecTest {
    final byte[] imei = new byte[16];
    final byte[] payload = {26, 12, 15, 8, 30, 0, 0x01, 0x01};

    @Test
    public void builtFrameHasHeaderLengthAndChecksumAndParsesBack() {
        Arrays.fill(imei, (byte) 0x5A);
        byte[] buf = new byte[100];
        int len = PacketCodec.buildPacket(payload, payload.length, buf, imei);
        // With an 8-byte payload the frame is 36 bytes: 27 header bytes, the payload at indexes 27
        // to 34 and the checksum at 35.
        assertEquals(27 + payload.length + 1, len);
        assertEquals('#', buf[0]);
        assertEquals('#', buf[1]);
        assertArrayEquals(imei, Arrays.copyOfRange(buf, 2, 18));
        // The big-endian length at 22 and 23 is payload plus 4, here 12. That counts bytes 24
        // through 35: sequence, type, payload and checksum.
        assertEquals(payload.length + 4, ((buf[22] & 0xFF) << 8) | (buf[23] & 0xFF));
        byte sum = 0;
        for (int i = 26; i < len - 1; i++) {
            sum ^= buf[i];
        }
        // the checksum covers the type byte through the last payload byte
        assertEquals(sum, buf[len - 1]);
        byte[] out = new byte[100];
        assertEquals(payload.length, PacketCodec.parsePacket(buf, len, out));
        assertArrayEquals(payload, Arrays.copyOf(out, payload.length));
        // each frame takes the next sequence number
        byte[] next = new byte[100];
        PacketCodec.buildPacket(payload, payload.length, next, imei);
        // The sequence is read big-endian from bytes 24 and 25, and the next frame's must be one
        // higher.
        assertEquals(((buf[24] & 0xFF) << 8 | (buf[25] & 0xFF)) + 1, (next[24] & 0xFF) << 8 | (next[25] & 0xFF));
    }

    @Test
    public void corruptOrShortFramesAreRejected() {
        byte[] buf = new byte[100];
        int len = PacketCodec.buildPacket(payload, payload.length, buf, imei);
        // Index 30 lies inside the payload, so flipping one bit there breaks the XOR checksum and
        // parsing returns 0.
        buf[30] ^= 0x01;
        assertEquals(0, PacketCodec.parsePacket(buf, len, new byte[100]));
        // A length of 27 covers only the header, shorter than any frame, and is also rejected with
        // 0.
        assertEquals(0, PacketCodec.parsePacket(buf, 27, new byte[100]));
    }
}

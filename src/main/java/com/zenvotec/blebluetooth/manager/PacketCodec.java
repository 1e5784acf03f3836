/*
 * Frames payloads into packets, unframes received ones, and builds timestamped command frames that
 * it hands to the BLE service for writing. A frame is two '#' bytes, the imei bytes, four zero
 * bytes, a big-endian length, a two-byte sequence from a shared counter, a type byte, the payload
 * and a trailing XOR checksum. The fixed offsets 26 and 27 in checksum and parsing assume a
 * 16-byte imei.
 */
package com.zenvotec.blebluetooth.manager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PacketCodec {
	/**
	 * Shared by all builds; the first frame carries 2 because nextSequence increments before
	 * returning.
	 */
	private static int sequence = 1;

	// 从第26字节起逐字节异或到 len-2
	private static byte computeChecksum(byte[] buffer, int len) {
		// With a 16-byte imei, byte 26 is the type byte, so the XOR covers the type and payload
		// but not the header or the checksum slot at len-1.
		byte sum = buffer[26];
		for (int i = 27; i < len - 1; i++) {
			sum ^= buffer[i];
		}
		return sum;
	}
	// 校验最后一字节是否为前面数据的异或值
	private static boolean verifyChecksum(byte[] buffer, int len) {
		byte sum = buffer[26];
		for (int i = 27; i < len - 1; i++) {
			sum ^= buffer[i];
		}
		return sum == buffer[len - 1];
	}

	// 序列号 最大0xFFFF
	private static int nextSequence() {
		sequence++;
		// Wraps from 0xFFFF to 0, so the value always fits the two sequence bytes.
		if (sequence > 0xFFFF) {
			sequence = 0;
		}
		return sequence;
	}

	// 字符串转为字节数组
	@SuppressWarnings("unused")
	private static byte[] stringToBytes(String strDatas) {
		if (strDatas == null || "".equals(strDatas)) {
			return null;
		}
		byte[] datas = strDatas.getBytes();
		byte[] data = new byte[datas.length];
		for (int i = 0; i < datas.length; i++) {
			data[i] = (byte) (datas[i] & 0xFF);
		}
		return data;
	}

	// 构建包
	public static int buildPacket(byte[] payload, int plen, byte[] buf,byte[] imei) {
		int pos = 0;
		buf[pos++] = '#';
		buf[pos++] = '#';
		System.arraycopy(imei,0,buf,pos,imei.length);
		pos += imei.length;
		buf[pos++] = 0;
		buf[pos++] = 0;
		buf[pos++] = 0;
		buf[pos++] = 0;
		// Counts sequence (2), type (1), payload and checksum (1): an 8-byte payload gives 12,
		// written as 0x00 0x0C.
		int len = plen + 4; // Payload、Sequence、Type及Checksum len
		buf[pos++] = (byte) (len >> 8);
		buf[pos++] = (byte) (len & 0x00FF);
		int sn = nextSequence();
		buf[pos++] = (byte) (sn >> 8);
		buf[pos++] = (byte) (sn & 0x00FF);
		buf[pos++] = 1; // type
		System.arraycopy(payload, 0, buf, pos, plen);
		pos += plen;
		// pos+1 is the full frame length, so the XOR stops just before the checksum slot; a
		// 16-byte imei and an 8-byte payload put the checksum at 35 and return 36.
		buf[pos] = computeChecksum(buf, pos + 1);
		return ++pos;
	}

	// 解包
	public static int parsePacket(byte[] buf, int len, byte[] payload) {
		// 28 is the size of a frame with an empty payload (27 header bytes plus checksum); a valid
		// empty frame also returns 0, the same value as a rejected one.
		if (len < 28) {
			return 0;
		}
		// 校验和
		if (verifyChecksum(buf, len) == false) {
			return 0;
		}
		int plen = 0;
		if (len > 28) {
			plen = len - 28;
			System.arraycopy(buf, 27, payload, 0, plen);
		}
		return plen;
	}

	// 返回时间int数组
	private static int[] parseDateTime(String text) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = formatter.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		int[] datetime = new int[6];
		// Date's getters give the year minus 1900 and a zero-based month, hence the offsets;
		// parsing uses the default time zone.
		datetime[0] = date.getYear() + 1900;
		datetime[1] = date.getMonth() + 1;
		datetime[2] = date.getDate();
		datetime[3] = date.getHours();
		datetime[4] = date.getMinutes();
		datetime[5] = date.getSeconds();
		return datetime;
	}

	// 字节转为十进制字符
	public static String toHexString(byte[] bytes) {
		// Each byte is written as its signed decimal value, padded with a leading 0 only when it
		// has one character: {5, -3, 120} gives "05-3120".
		StringBuffer sb = new StringBuffer(bytes.length);
		String sTemp;
		for (int i = 0; i < bytes.length; i++) {
			sTemp = Integer.toString(bytes[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp);
		}
		return sb.toString();
	}

	// 发送指令
	public static void sendCommand(String datetime,byte[] imei,int itemtype,int data) {
		byte[] buff = new byte[100];
		int type = itemtype;
		byte[] content = new byte[8]; // 可以计算所需数组长度
		int[] dt = parseDateTime(datetime);
		if (dt == null) {
			return;
		}
		// Each field is cast to a byte, so the year keeps only its low 8 bits.
		content[0] = (byte) dt[0];
		content[1] = (byte) dt[1];
		content[2] = (byte) dt[2];
		content[3] = (byte) dt[3];
		content[4] = (byte) dt[4];
		content[5] = (byte) dt[5];
		content[6] = (byte) type;
		content[7] = (byte) (data);
		int buffInt = buildPacket(content, 8, buff,imei);
		BleBluetoothService.getInstance().writeData(buff, buffInt,type, 3000);
	}

	// 发送指令
	public static void sendFrame(String datetime,byte[] imei,int itemtype,byte[] data) {
		byte[] buff = new byte[100];
		int type = itemtype;
		byte[] content = new byte[50]; // 可以计算所需数组长度
		int[] dt = parseDateTime(datetime);
		if (dt == null) {
			return;
		}
		content[0] = (byte) dt[0];
		content[1] = (byte) dt[1];
		content[2] = (byte) dt[2];
		content[3] = (byte) dt[3];
		content[4] = (byte) dt[4];
		content[5] = (byte) dt[5];
		content[6] = (byte) type;
		// data must be at most 43 bytes to fit content, or arraycopy throws; that is tighter than
		// the 100-byte buffer, which fits payloads up to 72 with a 16-byte imei.
		System.arraycopy(data, 0, content, +7, data.length);
		int buffInt = buildPacket(content, data.length + 7, buff,imei);
		BleBluetoothService.getInstance().writeData(buff, buffInt, type, 10000);
	}
}

/*
 * Imitates the vehicle's Bluetooth controller on top of Robolectric's Bluetooth shadows, so it
 * proves nothing about the real controller. powerOn must run before the app scans: it publishes
 * one scan result and hooks connections into accept, which builds the service, wraps the app's
 * GATT callback in Link and posts the connection event to the main looper. Link forwards every
 * event and feeds each write to received, which joins chunks into a frame, answers it through
 * answer and frame, and posts send; send drops the reply unless the app has enabled notifications.
 * Replies reach the app only when the main looper is idled.
 */
package vehicle.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the vehicle's Bluetooth controller (a device). Robolectric's Bluetooth shadows are
 * the host: the controller advertises its service to the LE scanner, accepts GATT connections,
 * offers a write and a notify characteristic, and answers the app's frames ("##", 16-byte user
 * key, length, sequence, payload, XOR checksum) with notifications through the callback the app
 * registered: pairing (0x20), lock (1), power (2), find (3), seat (7), controller query (0x11) and
 * vehicle query (0x12). Only paired users may query or control it.
 */
public class BleVehicleController {
    static final UUID SERVICE = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    private final String name;
    private final byte[] iccid;
    private final Set<String> pairedUsers = new HashSet<>();
    /** Vehicle state: lock 1 = armed, power 1 = started, seat 1 = open, shining = flashes left. */
    public int lock = 1, power, seat, shining;
    public double lat = 22.5, lon = 113.9;
    /** A controller that stops answering lets the app's response timer run out. */
    public boolean responding = true;

    private final Handler air = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean notifying;
    private int rssi = -60;
    private int sequence;

    public BleVehicleController(String address, String name, byte[] iccid) {
        this.address = address;
        this.name = name;
        this.iccid = iccid;
    }

    /** Starts advertising and accepting connections. */
    public void powerOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        byte[] nameBytes = name.getBytes();
        // flags, complete list of 16-bit service UUIDs (0x0001), complete local name
        byte[] adv = Arrays.copyOf(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x01, 0x00, (byte) (nameBytes.length + 1), 0x09},
                9 + nameBytes.length);
        System.arraycopy(nameBytes, 0, adv, 9, nameBytes.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(adv), rssi, SystemClock.elapsedRealtimeNanos()));
    }

    public void pairUser(byte[] userKey) {
        pairedUsers.add(Arrays.toString(userKey));
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
        if (gatt != null) {
            shadowOf(gatt).setRssi(rssi);
        }
    }

    /** The link is lost, e.g. the vehicle went out of range. */
    public void dropLink() {
        shadowOf(gatt).notifyDisconnection(address);
    }

    private void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setRssi(rssi);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        gatt = newGatt;
        notifying = false;
        incoming.reset();
        // a real controller answers the connection request a moment later
        air.post(() -> shadow.notifyConnection(address));
    }

    private void received(byte[] chunk) {
        if (chunk.length > 1 && chunk[0] == '#' && chunk[1] == '#') {
            incoming.reset();
        }
        incoming.write(chunk, 0, chunk.length);
        byte[] f = incoming.toByteArray();
        if (f.length < 24 || f.length < 24 + (((f[22] & 0xFF) << 8) | (f[23] & 0xFF))) {
            return;
        }
        incoming.reset();
        byte sum = 0;
        for (int i = 26; i < f.length - 1; i++) {
            sum ^= f[i];
        }
        if (f[0] != '#' || f[1] != '#' || sum != f[f.length - 1] || f.length < 35 || !responding) {
            return;
        }
        byte[] user = Arrays.copyOfRange(f, 2, 18);
        byte[] payload = Arrays.copyOfRange(f, 27, f.length - 1);
        byte[] answer = frame(user, answer(user, payload));
        air.post(() -> send(answer));
    }

    // payload: 6 time bytes, command, data; the answer echoes time and command, then the result
    private byte[] answer(byte[] user, byte[] payload) {
        int command = payload[6] & 0xFF;
        byte[] data = Arrays.copyOfRange(payload, 7, payload.length);
        byte[] head = Arrays.copyOf(payload, 8);
        if (command == 0x20) {
            head[7] = (byte) (!Arrays.equals(data, iccid) ? 3 : power != 1 ? 4 : 1);
            if (head[7] == 1) {
                pairUser(user);
            }
            return head;
        }
        if (!pairedUsers.contains(Arrays.toString(user))) {
            head[7] = 2;
            return head;
        }
        head[7] = 1;
        switch (command) {
            case 1: lock = data[0] == 0 ? 1 : 0; break;
            case 2: power = data[0]; break;
            case 3: shining = data[0]; break;
            case 7: seat = data[0]; break;
            case 0x11: {
                byte[] ack = Arrays.copyOf(head, 20);
                ack[8] = (byte) (power << 3 | power << 1 | lock);
                ack[9] = (byte) (power << 2 | 1 << 1 | 1);
                ack[10] = 25;
                putInt(ack, 12, (int) Math.round(lon * 1e7));
                putInt(ack, 16, (int) Math.round(lat * 1e7));
                return ack;
            }
            case 0x12: {
                byte[] ack = Arrays.copyOf(head, 9);
                ack[8] = (byte) ((lock == 1 && power == 1 ? 1 : 0) << 4);
                return ack;
            }
            default: head[7] = 2;
        }
        return head;
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (24 - 8 * i));
        }
    }

    private byte[] frame(byte[] user, byte[] payload) {
        byte[] f = new byte[28 + payload.length];
        f[0] = '#';
        f[1] = '#';
        System.arraycopy(user, 0, f, 2, 16);
        int len = payload.length + 4;
        f[22] = (byte) (len >> 8);
        f[23] = (byte) len;
        sequence = (sequence + 1) & 0xFFFF;
        f[24] = (byte) (sequence >> 8);
        f[25] = (byte) sequence;
        f[26] = 1;
        System.arraycopy(payload, 0, f, 27, payload.length);
        for (int i = 26; i < f.length - 1; i++) {
            f[f.length - 1] ^= f[i];
        }
        return f;
    }

    // notifications carry at most 20 bytes (default ATT MTU)
    private void send(byte[] frame) {
        for (int at = 0; notifying && at < frame.length; at += 20) {
            byte[] chunk = Arrays.copyOfRange(frame, at, Math.min(frame.length, at + 20));
            notify.setValue(chunk);
            app.onCharacteristicChanged(gatt, notify, chunk);
        }
    }

    /** Sits between the host and the app's callback: sees the app's writes, passes every event on. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(g, characteristic, status);
            received(characteristic.getValue().clone());
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }
}

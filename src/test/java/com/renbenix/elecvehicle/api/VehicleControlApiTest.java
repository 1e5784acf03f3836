/*
 * Runs against the test server of ServerTestBase: it points the app at that server, logs in, adds
 * a vehicle, sends a lock command and reads the lock state back. It then publishes a release and
 * reads it through VersionApi.
 */
package com.renbenix.elecvehicle.api;

import static org.junit.Assert.assertEquals;

import com.renbenix.elecvehicle.bean.VersionBean;
import com.yx.framework.common.BaseBean;
import com.zenvotec.enterprisevehicle.api.ServerTestBase;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefHelper;

public class VehicleControlApiTest extends ServerTestBase {

    @Test
    public void serverControlAndVersion() {
        // as CrmApplication and StartActivity leave the preferences
        PrefHelper.init(RuntimeEnvironment.getApplication(), "PrefsSys");
        // The APIs take their base address from this preference.
        PrefHelper.putString("ip", "https://vehicle-server.example:9443/app/");
        long uid = login("13300000001", "pw");
        long vid = addVehicle(uid, "860000000000001");

        // One-element arrays let the lambdas store results, because captured locals must be
        // effectively final.
        BaseBean[] ack = new BaseBean[1];
        // a lock command as MainFragment sends it through MainPresenter (type 1, the lock mode)
        VehicleControlApi.getInstance().sendControl(vid, 1, 2, "pw").subscribe(b -> ack[0] = b);
        // Polls until the asynchronous reply has arrived.
        await(() -> ack[0] != null);
        // rc 0 marks an accepted command here.
        assertEquals(0, ack[0].getRc());
        GetVehConditionAckBean condition = call(r -> YXProtocolAPI.getVehCondition(vid, r));
        // The condition query confirms the lock state the command set.
        assertEquals(1, condition.getLastVehCon().getLockState());

        server.release("2.0", "fixes", "https://vehicle-server.example:9443/app/app.apk", 1024, "abc");
        VersionBean[] version = new VersionBean[1];
        VersionApi.getInstance().getBrandVersion().subscribe(v -> version[0] = v);
        await(() -> version[0] != null);
        assertEquals("2.0", version[0].getVersionName());
        assertEquals(1024, version[0].getSize());
    }
}

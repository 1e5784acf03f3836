/*
 * Base class whose static JUnit hooks start the shared TestServer before a subclass's tests and
 * stop it afterwards.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class against the vehicle server stand-in, which runs while the class's tests run. */
public abstract class ServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }
}

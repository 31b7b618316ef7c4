package com.garlafen.stub;

import org.junit.After;

/** Each test gets its own stub server on a free port. */
abstract class ServerTest {
    final StubServer server = StubServer.start(0);

    @After
    public void stop() {
        server.stop();
    }
}

package com.garlafen.stub;

/** Stand-in for the app's REST backend. */
public class StubServer {
}

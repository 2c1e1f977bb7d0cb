// Stand-in for the phone maker's software pedometer library, outside code that no registry here serves.
package com.sec.swpedometer;

public class Pedometer {
    private static final Pedometer INSTANCE = new Pedometer();

    public static Pedometer getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the phone maker's software pedometer library, outside code that no registry here serves.
package com.sec.swpedometer;

public class UserInfo {
    public final float height;
    public final float weight;
    public final int gender;

    public UserInfo(float height, float weight, int gender) {
        this.height = height;
        this.weight = weight;
        this.gender = gender;
    }
}

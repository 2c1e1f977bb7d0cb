// Stand-in for com.samsung.sensor.hptlib.Calibrator, the maker's neck posture library that no registry here serves: the library's calibrator object, handed to the app as is.
package com.samsung.sensor.hptlib;

public class Calibrator {
}

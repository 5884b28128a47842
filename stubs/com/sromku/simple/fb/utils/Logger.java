// Stand-in for the simple-fb library (com.sromku.simple.fb): its logging switch.
package com.sromku.simple.fb.utils;

public class Logger {
    public static boolean DEBUG_WITH_STACKTRACE = false;
}

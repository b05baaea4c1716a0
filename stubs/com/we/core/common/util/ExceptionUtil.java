/*
 * Stand-in for the in-house core library: builds the parameter exception the service throws.
 */
package com.we.core.common.util;

public class ExceptionUtil {

    public static IllegalArgumentException pEx(String message) {
        return new IllegalArgumentException(message);
    }
}

/*
 * Stand-in for the in-house core library: copies a bean into a new instance of another type
 * through Spring's BeanUtils.
 */
package com.we.core.db.util;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    public static Object toObject(Object source, Class<?> type) {
        Object target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}

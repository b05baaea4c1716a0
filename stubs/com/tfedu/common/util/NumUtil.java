/*
 * Stand-in for the in-house utility library: decode2int is qrcode-plugin's base NumUtil.
 */
package com.tfedu.common.util;

public class NumUtil extends com.github.hui.quick.plugin.base.NumUtil {
}

/*
 * Stand-in for the in-house QR-code library: the option enums (DrawStyle, LogoStyle, BgImgStyle)
 * are qrcode-plugin's own, made visible under this name.
 */
package com.tfedu.common.qrcode;

public class QrCodeOptions extends com.github.hui.quick.plugin.qrcode.wrapper.QrCodeOptions {
}

/*
 * findQrCode encodes a key built from a rule param, while generatingQrCode renders arbitrary
 * content into a PNG image returned as Base64 text.
 */
package com.we.base.qrcode.service;

import com.we.base.qrcode.params.QrCodeParam;
import com.we.base.qrcode.params.QrCodeRuleParam;

public interface IQrCodeBaseService {

    /**
     * 按 copyright_productMark_objectType_objectId 生成二维码
     */
    String findQrCode(QrCodeRuleParam qrCodeRuleParam);

    /**
     * 生成base64格式的png二维码图片
     */
    String generatingQrCode(QrCodeParam qrCodeParam);
}

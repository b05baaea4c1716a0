/*
 * The parameter type generatingQrCode takes, with exactly QrCodeEntity's fields.
 */
package com.we.base.qrcode.params;

import com.we.base.qrcode.entity.QrCodeEntity;

public class QrCodeParam extends QrCodeEntity {
}

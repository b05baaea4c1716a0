/*
 * Turns request parameters into a PNG QR code returned as a base64 data URI. findQrCode builds the
 * encoded text from four rule fields and delegates to generatingQrCode, which converts the
 * parameters into a QrCodeEntity and hands it to build. build sets size, padding, charset and
 * drawing style on a QrCodeGenWrapper builder, then lets four helpers add error correction, logo,
 * detection corner and background settings before the image is rendered to a string. Missing
 * optional values are replaced with fixed defaults along the way.
 */
package com.we.base.qrcode.service;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tfedu.common.qrcode.QrCodeGenWrapper;
import com.tfedu.common.qrcode.QrCodeOptions;
import com.tfedu.common.util.NumUtil;
import com.we.base.qrcode.entity.QrCodeEntity;
import com.we.base.qrcode.params.QrCodeParam;
import com.we.base.qrcode.params.QrCodeRuleParam;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.db.util.BeanTransferUtil;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class QrCodeBaseService implements IQrCodeBaseService {

    @Override
    public String findQrCode(QrCodeRuleParam qrCodeRuleParam) {
        String key = qrCodeRuleParam.getCopyright() + "_" +
                qrCodeRuleParam.getProductMark() + "_" +
                qrCodeRuleParam.getObjectType() + "_" +
                qrCodeRuleParam.getObjectId();
        // Any content carried in the incoming parameters is replaced by the key on the next line.
        QrCodeParam qrCodeParam = (QrCodeParam) BeanTransferUtil.toObject(qrCodeRuleParam, QrCodeParam.class);
        qrCodeParam.setContent(key);
        //返回二维码
        return generatingQrCode(qrCodeParam);
    }

    /**
     * 生成base64格式的png二维码图片
     */
    @Override
    public String generatingQrCode(QrCodeParam qrCodeParam) {
        try {
            return "data:image/png;base64," +
                    build((QrCodeEntity) BeanTransferUtil.toObject(qrCodeParam, QrCodeEntity.class)).asString();
        } catch (Exception e) {
            // Every failure, including IOException from image loading, is rethrown with only the
            // message passed on.
            throw ExceptionUtil.pEx(e.getMessage());
        }
    }

    private QrCodeGenWrapper.Builder build(QrCodeEntity qrCodeEntity)
            throws IOException {

        QrCodeGenWrapper.Builder
                builder =
                QrCodeGenWrapper.of(qrCodeEntity.getContent())
                                .setW(qrCodeEntity.getSize())
                                .setH(qrCodeEntity.getSize())
                                .setPadding(qrCodeEntity.getPadding())
                                .setCode(qrCodeEntity.getCharset());

        QrCodeOptions.DrawStyle drawStyle = QrCodeOptions.DrawStyle.getDrawStyle(qrCodeEntity.getDrawStyle());
        builder.setDrawStyle(drawStyle);
        // IMAGE style takes its look from the four pictures, so the background and foreground
        // colors are applied only for other styles.
        if (drawStyle == QrCodeOptions.DrawStyle.IMAGE) {
            builder.setDrawImg(qrCodeEntity.getDrawImg())
                   .setDrawSize4Img(qrCodeEntity.getDrawSize4Img())
                   .setDrawRow2Img(qrCodeEntity.getDrawRow2Img())
                   .setDrawCol2Img(qrCodeEntity.getDrawCol2Img());
        } else {
            // Fallbacks -1 and -16777216 are 0xffffffff and 0xff000000 as signed ints, matching
            // the white and black defaults in QrCodeEntity.
            builder.setDrawBgColor(NumUtil.decode2int(qrCodeEntity.getBgColor(), -1))
                   .setDrawPreColor(NumUtil.decode2int(qrCodeEntity.getPreColor(), -16777216));
        }
        buildErrorStyle(builder, qrCodeEntity);
        buildLogoConfig(builder, qrCodeEntity);
        buildDetectConfig(builder, qrCodeEntity);
        buildBgConfig(builder, qrCodeEntity);
        return builder;
    }

    private void buildLogoConfig(QrCodeGenWrapper.Builder builder, QrCodeEntity qrCodeEntity)
            throws IOException {
        // Without a logo path no logo option is touched, so border and background settings alone
        // have no effect.
        if (StringUtils.isBlank(qrCodeEntity.getLogo())) {
            return;
        }
        builder.setLogo(qrCodeEntity.getLogo())
               .setLogoRate(qrCodeEntity.getLogoRate() == null ? 12 : qrCodeEntity.getLogoRate())
               .setLogoBorderColor(NumUtil.decode2int(qrCodeEntity.getLogoBorderColor(), null))
               .setLogoBorder(qrCodeEntity.isLogoBorder())
               .setLogoStyle(QrCodeOptions.LogoStyle.getStyle(qrCodeEntity.getLogoStyle()))
               .setLogoBgColor(NumUtil.decode2int(qrCodeEntity.getLogoBgColor(), null));
    }

    private void buildDetectConfig(QrCodeGenWrapper.Builder builder, QrCodeEntity qrCodeEntity)
            throws IOException {
        // A detection image takes precedence; returning here means both detection colors are
        // ignored.
        if (StringUtils.isNotBlank(qrCodeEntity.getDetectImg())) {
            builder.setDetectImg(qrCodeEntity.getDetectImg());
            return;
        }
        // Each color is applied independently, so setting only one leaves the other to the
        // builder's own default.
        if (StringUtils.isNotBlank(qrCodeEntity.getDetectInColor())) {
            builder.setDetectInColor(NumUtil.decode2int(qrCodeEntity.getDetectInColor(), null));
        }
        if (StringUtils.isNotBlank(qrCodeEntity.getDetectOutColor())) {
            builder.setDetectOutColor(NumUtil.decode2int(qrCodeEntity.getDetectOutColor(), null));
        }
    }

    private void buildBgConfig(QrCodeGenWrapper.Builder builder, QrCodeEntity qrCodeEntity)
            throws IOException {
        if (StringUtils.isBlank(qrCodeEntity.getBgImg())) {
            return;
        }
        builder.setBgImg(qrCodeEntity.getBgImg())
               .setBgW(qrCodeEntity.getBgW() == null ? 0 : qrCodeEntity.getBgW())
               .setBgH(qrCodeEntity.getBgH() == null ? 0 : qrCodeEntity.getBgH());
        QrCodeOptions.BgImgStyle style = QrCodeOptions.BgImgStyle.getStyle(qrCodeEntity.getBgStyle());
        // FILL uses start offsets that default to 0; every other style uses opacity instead,
        // defaulting to 0.85.
        if (style == QrCodeOptions.BgImgStyle.FILL) {
            builder.setBgStartY(qrCodeEntity.getBgY() == null ? 0 : qrCodeEntity.getBgY())
                   .setBgStartX(qrCodeEntity.getBgX() == null ? 0 : qrCodeEntity.getBgX());
        } else {
            builder.setBgOpacity(qrCodeEntity.getBgOpacity() == null ? 0.85f : qrCodeEntity.getBgOpacity());
        }
    }


    private void buildErrorStyle(QrCodeGenWrapper.Builder builder, QrCodeEntity qrCodeEntity) {
        // The literal comes first so a null errorStyle never throws and falls through to the final
        // branch.
        if ("l".equalsIgnoreCase(qrCodeEntity.getErrorStyle())) {
            builder.setErrorCorrection(ErrorCorrectionLevel.L);
        } else if ("m".equalsIgnoreCase(qrCodeEntity.getErrorStyle())) {
            builder.setErrorCorrection(ErrorCorrectionLevel.M);
        } else if ("q".equalsIgnoreCase(qrCodeEntity.getErrorStyle())) {
            builder.setErrorCorrection(ErrorCorrectionLevel.Q);
        } else {
            // Null, empty or unrecognised values all get H, the strongest level.
            builder.setErrorCorrection(ErrorCorrectionLevel.H);
        }
    }
}

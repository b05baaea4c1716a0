/*
 * Stand-in for the in-house QR-code library: each builder call is handed on to qrcode-plugin's
 * QrCodeGenWrapper.Builder, which does the rendering.
 */
package com.tfedu.common.qrcode;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;

public class QrCodeGenWrapper {

    public static Builder of(String content) {
        return new Builder(com.github.hui.quick.plugin.qrcode.wrapper.QrCodeGenWrapper.of(content));
    }

    public static class Builder {
        private final com.github.hui.quick.plugin.qrcode.wrapper.QrCodeGenWrapper.Builder builder;

        private Builder(com.github.hui.quick.plugin.qrcode.wrapper.QrCodeGenWrapper.Builder builder) {
            this.builder = builder;
        }

        public Builder setW(Integer w) {
            builder.setW(w);
            return this;
        }

        public Builder setH(Integer h) {
            builder.setH(h);
            return this;
        }

        public Builder setPadding(Integer padding) {
            builder.setPadding(padding);
            return this;
        }

        public Builder setCode(String code) {
            builder.setCode(code);
            return this;
        }

        public Builder setErrorCorrection(ErrorCorrectionLevel errorCorrection) {
            builder.setErrorCorrection(errorCorrection);
            return this;
        }

        public Builder setDrawStyle(QrCodeOptions.DrawStyle drawStyle) {
            builder.setDrawStyle(drawStyle);
            return this;
        }

        public Builder setDrawImg(String img) throws IOException {
            builder.setDrawImg(img);
            return this;
        }

        public Builder setDrawSize4Img(String img) throws IOException {
            builder.addImg(2, 2, img);
            return this;
        }

        public Builder setDrawRow2Img(String img) throws IOException {
            builder.addImg(2, 1, img);
            return this;
        }

        public Builder setDrawCol2Img(String img) throws IOException {
            builder.addImg(1, 2, img);
            return this;
        }

        public Builder setDrawBgColor(int color) {
            builder.setDrawBgColor(color);
            return this;
        }

        public Builder setDrawPreColor(int color) {
            builder.setDrawPreColor(color);
            return this;
        }

        public Builder setLogo(String logo) throws IOException {
            builder.setLogo(logo);
            return this;
        }

        public Builder setLogoRate(int rate) {
            builder.setLogoRate(rate);
            return this;
        }

        public Builder setLogoBorder(boolean border) {
            builder.setLogoBorder(border);
            return this;
        }

        /**
         * the plugin frames the logo in this colour first, then in the logo background colour
         */
        public Builder setLogoBorderColor(Integer color) {
            builder.setLogoBorderBgColor(color);
            return this;
        }

        public Builder setLogoStyle(QrCodeOptions.LogoStyle logoStyle) {
            builder.setLogoStyle(logoStyle);
            return this;
        }

        public Builder setLogoBgColor(Integer color) {
            builder.setLogoBgColor(color);
            return this;
        }

        public Builder setDetectImg(String detectImg) throws IOException {
            builder.setDetectImg(detectImg);
            return this;
        }

        /**
         * the plugin draws finder-pattern colours only when the finder patterns are drawn on their own
         */
        public Builder setDetectInColor(Integer inColor) {
            builder.setDetectSpecial().setDetectInColor(inColor);
            return this;
        }

        public Builder setDetectOutColor(Integer outColor) {
            builder.setDetectSpecial().setDetectOutColor(outColor);
            return this;
        }

        public Builder setBgImg(String bgImg) throws IOException {
            builder.setBgImg(bgImg);
            return this;
        }

        public Builder setBgW(int w) {
            builder.setBgW(w);
            return this;
        }

        public Builder setBgH(int h) {
            builder.setBgH(h);
            return this;
        }

        public Builder setBgOpacity(float opacity) {
            builder.setBgOpacity(opacity);
            return this;
        }

        /**
         * a start position is given only for the FILL style, so it sets that style too
         */
        public Builder setBgStartX(int startX) {
            builder.setBgStyle(QrCodeOptions.BgImgStyle.FILL).setBgStartX(startX);
            return this;
        }

        public Builder setBgStartY(int startY) {
            builder.setBgStyle(QrCodeOptions.BgImgStyle.FILL).setBgStartY(startY);
            return this;
        }

        public String asString() throws IOException, WriterException {
            return builder.asString();
        }
    }
}

/*
 * Holds every option for one QR code image as plain strings, integers and a boolean, and
 * QrCodeBaseService reads them back through the getters while it configures a QrCodeGenWrapper
 * builder. Colors are kept as hexadecimal ARGB text and style choices as enum constant names, and
 * the service converts both into numbers and enum values. Field initialisers give a usable default
 * set, so a caller only needs to set content for a plain black-on-white square image. Several
 * fields matter only together with others: drawing images need drawStyle IMAGE, background offsets
 * need bgStyle FILL, and logo and background fields are all ignored unless logo or bgImg is set.
 */
package com.we.base.qrcode.entity;

import com.tfedu.common.qrcode.QrCodeOptions;

/**
 * Mutable bean with no validation, so setters accept null or malformed values and any failure
 * surfaces later, when the service decodes or draws them.
 */
public class QrCodeEntity {
    /*基础信息*/
    /**
     * 待转换成二维码的内容
     */
    private String content;
    /**
     * 期望生成的二维码图片的长和宽
     */
    private Integer size = 200;
    /**
     * 二维码的背景颜色，16进制的ARGB格式，如：0xffffffff(白色)、0xff000000(黑色)
     */
    private String bgColor = "0xffffffff";
    /**
     * 二维码的前景颜色，16进制的ARGB格式，如：0xffffffff(白色)、0xff000000(黑色)
     */
    private String preColor = "0xff000000";
    /**
     * 替代黑格子（二维码前景）的图片,在drawStyle为IMAGE下生效
     */
    private String drawImg;
    /**
     * 定位角下目标格子大图
     */
    private String drawRow2Img;
    /**
     * 定位角右目标格子大图
     */
    private String drawCol2Img;
    /**
     * 定位角目标小格子图片
     */
    private String drawSize4Img;
    /**
     * 二维码绘制出来的小块的样式
     */
    private String drawStyle = QrCodeOptions.DrawStyle.RECT.name();
    /**
     * 二维码内容的留白宽度
     */
    private Integer padding = 1;
    /**
     * 字符串转换成二维码的字符编码格式
     */
    private String charset = "UTF-8";

    /*定位角信息*/
    /**
     * 自定义定位角的外框颜色
     */
    private String detectOutColor;
    /**
     * 自定义定位角的内框颜色
     */
    private String detectInColor;
    /**
     * 定位角替换的图片,设置后忽略定位角颜色
     */
    private String detectImg;

    /*logo设置*/
    /**
     * logo图片地址
     */
    private String logo;
    /**
     * Logo占二维码的比例
     */
    private Integer logoRate;
    /**
     * Logo图片的样式
     */
    private String logoStyle = QrCodeOptions.LogoStyle.NORMAL.name();
    /**
     * logo是否需要边框
     */
    private boolean logoBorder = false;
    /**
     * logo边框的颜色.
     */
    private String logoBorderColor;
    /**
     * logo背景色
     */
    private String logoBgColor;

    /*背景图设置*/
    /**
     * 二维码背景图片
     */
    private String bgImg;
    /**
     * 背景图的宽度
     */
    private Integer bgW;
    /**
     * 背景图的高度
     */
    private Integer bgH;
    /**
     * 背景图X轴起始位置,在bgStyle为FILL下生效
     */
    private Integer bgX;
    /**
     * 背景图Y轴起始位置,在bgStyle为FILL下生效
     */
    private Integer bgY;
    /**
     * 背景图的透明度,在bgStyle不为FILL时生效
     */
    private Float bgOpacity;
    /**
     * 背景图的生成样式
     */
    private String bgStyle = QrCodeOptions.BgImgStyle.OVERRIDE.name();

    /**
     * 设置容错码的容错率.降序取值为：H、Q、M、L
     */
    private String errorStyle;

    public String getContent() {
        return content;
    }

    /**
     * The same value is used for both width and height, so the generated image is always square;
     * with the default 200 it is 200 by 200.
     */
    public Integer getSize() {
        return size;
    }

    /**
     * The service decodes this text and falls back to -1, which as a signed int is the same
     * 0xffffffff white as the default here.
     */
    public String getBgColor() {
        return bgColor;
    }

    /**
     * The service falls back to -16777216 when decoding fails, which as a signed int equals the
     * 0xff000000 black default.
     */
    public String getPreColor() {
        return preColor;
    }

    public String getDrawImg() {
        return drawImg;
    }

    public String getDrawRow2Img() {
        return drawRow2Img;
    }

    public String getDrawCol2Img() {
        return drawCol2Img;
    }

    public String getDrawSize4Img() {
        return drawSize4Img;
    }

    /**
     * Stored as an enum constant name and resolved through QrCodeOptions.DrawStyle.getDrawStyle;
     * when it resolves to IMAGE the four drawing images are used and both colors are ignored.
     */
    public String getDrawStyle() {
        return drawStyle;
    }

    public Integer getPadding() {
        return padding;
    }

    public String getCharset() {
        return charset;
    }

    public String getDetectOutColor() {
        return detectOutColor;
    }

    public String getDetectInColor() {
        return detectInColor;
    }

    public String getDetectImg() {
        return detectImg;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Null is allowed here; the service then uses 12.
     */
    public Integer getLogoRate() {
        return logoRate;
    }

    /**
     * Read only when a logo is set; resolved through QrCodeOptions.LogoStyle.getStyle.
     */
    public String getLogoStyle() {
        return logoStyle;
    }

    public boolean isLogoBorder() {
        return logoBorder;
    }

    public String getLogoBorderColor() {
        return logoBorderColor;
    }

    public String getLogoBgColor() {
        return logoBgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    /**
     * A null width or height is passed to the builder as 0.
     */
    public Integer getBgW() {
        return bgW;
    }

    public Integer getBgH() {
        return bgH;
    }

    /**
     * Offsets apply only in FILL style; a null offset is sent as 0.
     */
    public Integer getBgX() {
        return bgX;
    }

    public Integer getBgY() {
        return bgY;
    }

    /**
     * Used only outside FILL style; when null the service sends 0.85.
     */
    public Float getBgOpacity() {
        return bgOpacity;
    }

    public String getBgStyle() {
        return bgStyle;
    }

    /**
     * Compared without regard to case against l, m and q; null or any other text, such as "x",
     * selects level H.
     */
    public String getErrorStyle() {
        return errorStyle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Overwriting with null removes the 200 default; nothing here restores it.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setPreColor(String preColor) {
        this.preColor = preColor;
    }

    public void setDrawImg(String drawImg) {
        this.drawImg = drawImg;
    }

    public void setDrawRow2Img(String drawRow2Img) {
        this.drawRow2Img = drawRow2Img;
    }

    public void setDrawCol2Img(String drawCol2Img) {
        this.drawCol2Img = drawCol2Img;
    }

    public void setDrawSize4Img(String drawSize4Img) {
        this.drawSize4Img = drawSize4Img;
    }

    public void setDrawStyle(String drawStyle) {
        this.drawStyle = drawStyle;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setDetectOutColor(String detectOutColor) {
        this.detectOutColor = detectOutColor;
    }

    public void setDetectInColor(String detectInColor) {
        this.detectInColor = detectInColor;
    }

    /**
     * A non-blank image makes the service skip both detection colors entirely, even when they are
     * set.
     */
    public void setDetectImg(String detectImg) {
        this.detectImg = detectImg;
    }

    /**
     * Leaving this blank makes the service skip every other logo field, including border and
     * background colors.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoRate(Integer logoRate) {
        this.logoRate = logoRate;
    }

    public void setLogoStyle(String logoStyle) {
        this.logoStyle = logoStyle;
    }

    public void setLogoBorder(boolean logoBorder) {
        this.logoBorder = logoBorder;
    }

    public void setLogoBorderColor(String logoBorderColor) {
        this.logoBorderColor = logoBorderColor;
    }

    public void setLogoBgColor(String logoBgColor) {
        this.logoBgColor = logoBgColor;
    }

    /**
     * Leaving this blank makes the service ignore all other background fields.
     */
    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setBgW(Integer bgW) {
        this.bgW = bgW;
    }

    public void setBgH(Integer bgH) {
        this.bgH = bgH;
    }

    public void setBgX(Integer bgX) {
        this.bgX = bgX;
    }

    public void setBgY(Integer bgY) {
        this.bgY = bgY;
    }

    public void setBgOpacity(Float bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public void setBgStyle(String bgStyle) {
        this.bgStyle = bgStyle;
    }

    public void setErrorStyle(String errorStyle) {
        this.errorStyle = errorStyle;
    }

    /**
     * Built through the getters, so an overridden getter changes the output; content and image
     * paths are printed in full.
     */
    @Override
    public String toString() {
        return "QrCodeEntity(" +
                "content=" + getContent() +
                ", size=" + getSize() +
                ", bgColor=" + getBgColor() +
                ", preColor=" + getPreColor() +
                ", drawImg=" + getDrawImg() +
                ", drawRow2Img=" + getDrawRow2Img() +
                ", drawCol2Img=" + getDrawCol2Img() +
                ", drawSize4Img=" + getDrawSize4Img() +
                ", drawStyle=" + getDrawStyle() +
                ", padding=" + getPadding() +
                ", charset=" + getCharset() +
                ", detectOutColor=" + getDetectOutColor() +
                ", detectInColor=" + getDetectInColor() +
                ", detectImg=" + getDetectImg() +
                ", logo=" + getLogo() +
                ", logoRate=" + getLogoRate() +
                ", logoStyle=" + getLogoStyle() +
                ", logoBorder=" + isLogoBorder() +
                ", logoBorderColor=" + getLogoBorderColor() +
                ", logoBgColor=" + getLogoBgColor() +
                ", bgImg=" + getBgImg() +
                ", bgW=" + getBgW() +
                ", bgH=" + getBgH() +
                ", bgX=" + getBgX() +
                ", bgY=" + getBgY() +
                ", bgOpacity=" + getBgOpacity() +
                ", bgStyle=" + getBgStyle() +
                ", errorStyle=" + getErrorStyle() +
                ")";
    }
}

/*
 * Drives the QR service end to end. Each test fills a parameter object and calls the service, then
 * turns the returned data URI back into an image. It checks sizes and pixel colours and reads the
 * code with ZXing to prove it still scans. One Spring context and service bean serve every test.
 * They are created before the class and closed after it. Test images are written as solid-colour
 * PNGs into a per-test temporary folder and passed by absolute path.
 */
package com.we.base.qrcode.service;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.we.base.qrcode.params.QrCodeParam;
import com.we.base.qrcode.params.QrCodeRuleParam;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;
import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class QrCodeBaseServiceTest {
    /**
     * Every string the service returns must start with this header; decode strips it before Base64
     * decoding.
     */
    private static final String PREFIX = "data:image/png;base64,";

    private static AnnotationConfigApplicationContext context;
    private static IQrCodeBaseService service;

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so image names need only be
     * unique within one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startContext() {
        context = new AnnotationConfigApplicationContext("com.we.base.qrcode");
        service = context.getBean(IQrCodeBaseService.class);
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    @Test
    public void findQrCodeEncodesTheKeyAndKeepsTheOptions() throws Exception {
        QrCodeRuleParam param = new QrCodeRuleParam();
        param.setCopyright("tf");
        param.setProductMark("book");
        param.setObjectType(3);
        param.setObjectId(42L);
        // With no size set the image is 200 by 200, and the content is the four parts joined by
        // underscores: tf, book, 3 and 42 give tf_book_3_42.
        BufferedImage img = decode(service.findQrCode(param));
        assertEquals(200, img.getWidth());
        assertEquals(200, img.getHeight());
        assertEquals("tf_book_3_42", read(img));

        // setSize is inherited from QrCodeEntity; reusing the same param with size 260 yields a
        // 260 by 260 image.
        param.setSize(260);
        img = decode(service.findQrCode(param));
        assertEquals(260, img.getWidth());
        assertEquals(260, img.getHeight());
    }

    @Test
    public void rectStyleUsesTheGivenColours() throws Exception {
        QrCodeParam param = param("hello");
        param.setPreColor("0xff0000ff");
        param.setBgColor("0xffffff00");
        BufferedImage img = decode(service.generatingQrCode(param));
        assertEquals("hello", read(img));
        // Colours are ARGB hex strings compared with getRGB, which also returns ARGB; pixel (0,0)
        // shows the background 0xffffff00.
        assertEquals(0xffffff00, img.getRGB(0, 0));
        // Walking diagonally from the corner until the colour changes lands on the first pixel of
        // the top-left finder pattern, drawn in the foreground colour.
        int corner = firstChange(img, 0, 0, 1, 1);
        assertEquals(0xff0000ff, img.getRGB(corner, corner));
    }

    @Test
    public void finderPatternTakesTheDetectOutColor() throws Exception {
        QrCodeParam param = param("hello");
        param.setDetectOutColor("0xffff0000");
        BufferedImage img = decode(service.generatingQrCode(param));
        // That same first pixel of the finder pattern must now take the detect-out colour instead
        // of the default foreground.
        int corner = firstChange(img, 0, 0, 1, 1);
        assertEquals(0xffff0000, img.getRGB(corner, corner));
    }

    @Test
    public void logoIsDrawnInTheCentre() throws Exception {
        QrCodeParam param = param("hello");
        param.setLogo(image("logo.png", 60, 60, 0xff00aa00));
        BufferedImage img = decode(service.generatingQrCode(param));
        // (100,100) is the centre of the default 200-pixel image, so a centred logo covers it.
        assertEquals(0xff00aa00, img.getRGB(100, 100));
        assertEquals("hello", read(img));

        param.setLogoRate(5);
        param.setLogoBorder(true);
        param.setLogoBorderColor("0xffff0000");
        img = decode(service.generatingQrCode(param));
        // The walk goes left from the centre across the logo; 100 minus its count is the first
        // pixel past the logo's edge, which must be the border colour.
        assertEquals(0xffff0000, img.getRGB(100 - firstChange(img, 100, 100, -1, 0), 100));
    }

    @Test
    public void imageStyleDrawsModulesWithTheImage() throws Exception {
        QrCodeParam param = param("hello");
        param.setDrawStyle("IMAGE");
        param.setDrawImg(image("draw.png", 20, 20, 0xff800000));
        BufferedImage img = decode(service.generatingQrCode(param));
        // Modules are painted with the 20-pixel image, so the finder pattern's first pixel carries
        // its colour, 0xff800000.
        int corner = firstChange(img, 0, 0, 1, 1);
        assertEquals(0xff800000, img.getRGB(corner, corner));
        assertEquals("hello", read(img));
    }

    @Test
    public void backgroundFillPlacesTheCodeAndOverrideCentresIt() throws Exception {
        QrCodeParam param = param("hello");
        param.setBgImg(image("bg.png", 400, 300, 0xff80c0ff));
        param.setBgW(400);
        param.setBgH(300);
        param.setBgX(150);
        param.setBgY(50);
        // bgX and bgY are set but the style is not yet FILL, so the code is centred: (400 - 200) /
        // 2 = 100 pixels from the left, as the last assertion checks.
        BufferedImage centred = decode(service.generatingQrCode(param));
        param.setBgStyle("FILL");
        BufferedImage filled = decode(service.generatingQrCode(param));
        assertEquals(400, filled.getWidth());
        assertEquals(300, filled.getHeight());
        assertEquals(0xff80c0ff, filled.getRGB(10, 10));
        // With FILL the code starts at bgX and bgY: along row 150 the background runs 150 pixels
        // before the code, and down column 250 it runs 50.
        assertEquals(150, firstChange(filled, 0, 150, 1, 0));
        assertEquals(50, firstChange(filled, 250, 0, 0, 1));
        assertEquals("hello", read(filled));
        assertEquals(100, firstChange(centred, 0, 150, 1, 0));
    }

    @Test
    public void badInputEndsInAParameterException() {
        QrCodeParam missingLogo = param("hello");
        // This file is never created, so the logo cannot be read.
        missingLogo.setLogo(new File(folder.getRoot(), "missing.png").getAbsolutePath());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> service.generatingQrCode(missingLogo));
        assertFalse(e.getMessage().isEmpty());
        e = assertThrows(IllegalArgumentException.class, () -> service.generatingQrCode(param("")));
        assertFalse(e.getMessage().isEmpty());
    }

    private static QrCodeParam param(String content) {
        QrCodeParam param = new QrCodeParam();
        param.setContent(content);
        return param;
    }

    /**
     * Writes a w by h PNG filled with one ARGB colour and returns its absolute path, the form in
     * which the service takes images.
     */
    private String image(String name, int w, int h, int argb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, argb);
            }
        }
        File file = folder.newFile(name);
        ImageIO.write(img, "png", file);
        return file.getAbsolutePath();
    }

    private static BufferedImage decode(String qrCode) throws Exception {
        assertTrue(qrCode.startsWith(PREFIX));
        byte[] png = Base64.getDecoder().decode(qrCode.substring(PREFIX.length()));
        return ImageIO.read(new ByteArrayInputStream(png));
    }

    private static String read(BufferedImage img) throws Exception {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(img)));
        return new MultiFormatReader().decode(bitmap).getText();
    }

    /**
     * Steps from (x, y) by (dx, dy) until the colour changes; returns the number of steps.
     */
    private static int firstChange(BufferedImage img, int x, int y, int dx, int dy) {
        int start = img.getRGB(x, y);
        int n = 0;
        // The caller must start where a colour change lies ahead before the image edge; walking
        // past the edge makes getRGB throw.
        while (img.getRGB(x + n * dx, y + n * dy) == start) {
            n++;
        }
        return n;
    }
}

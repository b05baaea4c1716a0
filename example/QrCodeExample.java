/*
 * Builds a Spring context by scanning com.we.base.qrcode, asks its IQrCodeBaseService bean for the
 * QR code of the four key parts given on the command line, and writes the decoded PNG to the path
 * in the fifth argument.
 */
import com.we.base.qrcode.params.QrCodeRuleParam;
import com.we.base.qrcode.service.IQrCodeBaseService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Writes the QR code of copyright_productMark_objectType_objectId to a PNG file.
 * Arguments: copyright productMark objectType objectId output.png
 */
public class QrCodeExample {

    public static void main(String[] args) throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.we.base.qrcode")) {
            IQrCodeBaseService service = context.getBean(IQrCodeBaseService.class);
            QrCodeRuleParam param = new QrCodeRuleParam();
            param.setCopyright(args[0]);
            param.setProductMark(args[1]);
            param.setObjectType(Integer.parseInt(args[2]));
            param.setObjectId(Long.parseLong(args[3]));
            String qrCode = service.findQrCode(param);
            Path out = Path.of(args[4]);
            // Everything after the first comma is the Base64 payload of the data URI; with no
            // comma, indexOf gives -1 and the whole string is decoded.
            Files.write(out, Base64.getDecoder().decode(qrCode.substring(qrCode.indexOf(',') + 1)));
            System.out.println(out);
        }
    }
}

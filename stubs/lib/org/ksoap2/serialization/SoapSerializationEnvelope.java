// Stand-in for ksoap2-android's SoapSerializationEnvelope (the library is not served here): writes bodyOut
// (a SoapObject) as the SOAP 1.1 request fixed in the session plan, and reads a reply into bodyIn: the
// response element as a SoapObject, or a Fault as a SoapFault. Elements are matched by local name.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Unlike ksoap2, whose write takes an XmlSerializer and writes into it, this stub builds the
     * whole request and returns it as a string, which HttpTransportSE then sends.
     */
    public String write() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"");
        sb.append(" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">\n");
        sb.append(" <v:Body><n0:").append(body.name).append(" xmlns:n0=\"").append(escape(body.namespace)).append("\">");
        for (int i = 0; i < body.names.size(); i++) {
            String name = body.names.get(i);
            Object value = body.values.get(i);
            if (value == null) {
                sb.append('<').append(name).append(" i:nil=\"true\"/>");
            } else {
                sb.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        sb.append("</n0:").append(body.name).append("></v:Body>\n</v:Envelope>");
        return sb.toString();
    }

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (!(parser.next() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body in the reply");
            }
        }
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("empty SOAP Body in the reply");
        }
        if ("Fault".equals(parser.getName())) {
            String code = null;
            String string = null;
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                String text = text(parser);
                if ("faultcode".equals(name)) {
                    code = text;
                } else if ("faultstring".equals(name)) {
                    string = text;
                }
            }
            bodyIn = new SoapFault(code, string);
            return;
        }
        SoapObject response = new SoapObject(parser.getNamespace(), parser.getName());
        // Each child becomes a plain string property holding all of its descendant text run
        // together, so nested elements are flattened here, where ksoap2 would build a nested
        // SoapObject for them.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            response.addProperty(name, text(parser));
        }
        bodyIn = response;
    }

    // Reads the text of the element at the parser's start tag, up to its end tag; null for i:nil="true".
    private static String text(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean nil = false;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("nil".equals(parser.getAttributeName(i)) && "true".equals(parser.getAttributeValue(i))) {
                nil = true;
            }
        }
        int depth = parser.getDepth();
        StringBuilder sb = new StringBuilder();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                sb.append(parser.getText());
            }
        }
        return nil ? null : sb.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}

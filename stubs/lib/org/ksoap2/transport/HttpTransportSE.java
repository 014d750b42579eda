// Stand-in for ksoap2-android's HttpTransportSE (the library is not served here): POSTs the envelope to the
// service url with HttpURLConnection (so the http.proxyHost/http.proxyPort settings apply) and the SOAPAction
// header, then reads the reply with the platform's XmlPullParser into the envelope's bodyIn. A non-2xx reply
// without a SOAP Fault throws HttpResponseException. With debug set, request and reply are logged.
package org.ksoap2.transport;

import android.util.Log;
import android.util.Xml;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    public boolean debug;
    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * This stub takes only a SoapSerializationEnvelope, because it relies on that class's write
     * and parse; ksoap2's call accepts any SoapEnvelope.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        envelope.bodyIn = null;
        String request = envelope.write();
        // With debug set, ksoap2 keeps the request and reply in its requestDump and responseDump
        // fields; this stub has no such fields and logs both under the tag "reg" instead.
        if (debug) {
            Log.d("reg", "HttpTransportSE request: " + request);
        }
        byte[] data = request.getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        byte[] reply;
        int status;
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            reply = in == null ? new byte[0] : readAll(in);
            if (debug) {
                Log.d("reg", "HttpTransportSE reply " + status + ": " + new String(reply, "UTF-8"));
            }
            if (ok) {
                envelope.parse(parser(reply));
                return;
            }
        } finally {
            connection.disconnect();
        }
        try {
            envelope.parse(parser(reply));
        } catch (XmlPullParserException e) {
            throw new HttpResponseException(status);
        }
        if (!(envelope.bodyIn instanceof SoapFault)) {
            throw new HttpResponseException(status);
        }
    }

    private static XmlPullParser parser(byte[] reply) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(reply), null);
        return parser;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

// Stand-in for ksoap2-android's SoapEnvelope (the library is not served here): the envelope versions and the
// body going out (bodyOut) and coming back (bodyIn: a SoapObject, or a SoapFault). Both versions write the
// SOAP 1.1 envelope fixed in the session plan.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

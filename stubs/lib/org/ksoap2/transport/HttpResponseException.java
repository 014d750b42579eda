// Stand-in for ksoap2-android's HttpResponseException (the library is not served here): a non-2xx HTTP reply
// that carries no SOAP Fault.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {
    HttpResponseException(int statusCode) {
        super("HTTP request failed, HTTP status: " + statusCode);
    }
}

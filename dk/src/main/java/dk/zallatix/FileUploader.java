/*
 * Builds JAX-WS client proxies for the upload service described by a fixed WSDL location. The
 * static initializer parses that location once and keeps either the URL or the parse failure. The
 * no-argument and features-only constructors then fetch it through __getWsdlLocation, so a bad URL
 * surfaces as a WebServiceException when a FileUploader is constructed rather than when the class
 * loads. Callers construct the service first, then call one of the getter methods to obtain a
 * FileUploaderSoap proxy for one of two named ports.
 */
package dk.zallatix;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * The name and namespace here agree with FILEUPLOADER_QNAME, which the default constructors hand
 * to Service.
 */
@WebServiceClient(name = "FileUploader", targetNamespace = "http://zallatix.dk/", wsdlLocation = "https://privat.zallatix.dk/delivery/FileUploader.asmx?WSDL")
public class FileUploader
    extends Service
{

    /**
     * Left null when the literal fails to parse, in which case FILEUPLOADER_EXCEPTION holds the
     * failure instead, so exactly one of the two is non-null.
     */
    private final static URL FILEUPLOADER_WSDL_LOCATION;
    private final static WebServiceException FILEUPLOADER_EXCEPTION;
    /**
     * Passed by the first four constructors; the two that take a QName use the caller's name
     * instead.
     */
    private final static QName FILEUPLOADER_QNAME = new QName("http://zallatix.dk/", "FileUploader");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // A MalformedURLException here is caught and stored rather than thrown, so loading the
            // class never fails on it.
            url = new URL("https://privat.zallatix.dk/delivery/FileUploader.asmx?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // Assigned after the try block so each final field is set exactly once on both paths.
        FILEUPLOADER_WSDL_LOCATION = url;
        FILEUPLOADER_EXCEPTION = e;
    }

    /**
     * Uses the built-in location and rethrows the stored exception if that location failed to
     * parse.
     */
    public FileUploader() {
        super(__getWsdlLocation(), FILEUPLOADER_QNAME);
    }

    public FileUploader(WebServiceFeature... features) {
        super(__getWsdlLocation(), FILEUPLOADER_QNAME, features);
    }

    /**
     * Constructors taking a URL skip __getWsdlLocation entirely, so they work even when the
     * built-in location is unusable.
     */
    public FileUploader(URL wsdlLocation) {
        super(wsdlLocation, FILEUPLOADER_QNAME);
    }

    public FileUploader(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, FILEUPLOADER_QNAME, features);
    }

    public FileUploader(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FileUploader(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns FileUploaderSoap
     */
    @WebEndpoint(name = "FileUploaderSoap")
    public FileUploaderSoap getFileUploaderSoap() {
        // Both getters resolve the FileUploaderSoap port name to the same Java interface; the
        // Soap12 getters differ only in the port name they ask for.
        return super.getPort(new QName("http://zallatix.dk/", "FileUploaderSoap"), FileUploaderSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FileUploaderSoap
     */
    @WebEndpoint(name = "FileUploaderSoap")
    public FileUploaderSoap getFileUploaderSoap(WebServiceFeature... features) {
        // Features given here configure only the returned proxy; those not listed keep their
        // defaults.
        return super.getPort(new QName("http://zallatix.dk/", "FileUploaderSoap"), FileUploaderSoap.class, features);
    }

    /**
     * 
     * @return
     *     returns FileUploaderSoap
     */
    @WebEndpoint(name = "FileUploaderSoap12")
    public FileUploaderSoap getFileUploaderSoap12() {
        return super.getPort(new QName("http://zallatix.dk/", "FileUploaderSoap12"), FileUploaderSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FileUploaderSoap
     */
    @WebEndpoint(name = "FileUploaderSoap12")
    public FileUploaderSoap getFileUploaderSoap12(WebServiceFeature... features) {
        return super.getPort(new QName("http://zallatix.dk/", "FileUploaderSoap12"), FileUploaderSoap.class, features);
    }

    /**
     * Throws the captured exception on every call while the built-in URL is unusable; otherwise
     * returns the parsed URL.
     */
    private static URL __getWsdlLocation() {
        if (FILEUPLOADER_EXCEPTION!= null) {
            throw FILEUPLOADER_EXCEPTION;
        }
        return FILEUPLOADER_WSDL_LOCATION;
    }

}

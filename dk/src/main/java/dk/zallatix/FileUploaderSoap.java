/*
 * Declares the service's three SOAP operations as a Java interface that JAX-WS implements at
 * runtime in the proxies FileUploader returns. Each call's arguments are packed into the request
 * wrapper class named in its RequestWrapper annotation, and the reply is unpacked from the
 * matching response wrapper into the returned DeliveryInformation or EDeliveryPossibleReply.
 * Parameter order in each signature matches the propOrder of its wrapper, e.g. isEDeliveryPossible
 * takes signer, crypto, sendingSystem, receiverType, receiver, documentType even though its
 * javadoc lists them differently. Both upload operations share signer, crypto, metaInformation and
 * file, and the addendum variant adds an ArrayOfAddendum after them.
 */
package dk.zallatix;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This namespace is the same one used by every WebParam, wrapper and the port QNames in
 * FileUploader; changing it in one place alone would break the mapping between these methods and
 * the WSDL.
 */
@WebService(name = "FileUploaderSoap", targetNamespace = "http://zallatix.dk/")
@XmlSeeAlso({
    // Listing ObjectFactory brings every class it creates into the JAXB context, including
    // NameValue and Addendum, which the method signatures reach only through ArrayOfNameValue and
    // ArrayOfAddendum.
    ObjectFactory.class
})
public interface FileUploaderSoap {


    /**
     * 
     * @param signer
     * @param file
     * @param crypto
     * @param metaInformation
     * @return
     *     returns dk.zallatix.DeliveryInformation
     */
    @WebMethod(operationName = "UploadFile", action = "http://zallatix.dk/UploadFile")
    @WebResult(name = "UploadFileResult", targetNamespace = "http://zallatix.dk/")
    @RequestWrapper(localName = "UploadFile", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.UploadFile")
    @ResponseWrapper(localName = "UploadFileResponse", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.UploadFileResponse")
    public DeliveryInformation uploadFile(
        @WebParam(name = "signer", targetNamespace = "http://zallatix.dk/")
        int signer,
        @WebParam(name = "crypto", targetNamespace = "http://zallatix.dk/")
        String crypto,
        @WebParam(name = "metaInformation", targetNamespace = "http://zallatix.dk/")
        ArrayOfNameValue metaInformation,
        @WebParam(name = "file", targetNamespace = "http://zallatix.dk/")
        FileInformation file);

    /**
     * 
     * @param signer
     * @param file
     * @param addendums
     * @param crypto
     * @param metaInformation
     * @return
     *     returns dk.zallatix.DeliveryInformation
     */
    @WebMethod(operationName = "UploadFileWithAddendum", action = "http://zallatix.dk/UploadFileWithAddendum")
    @WebResult(name = "UploadFileWithAddendumResult", targetNamespace = "http://zallatix.dk/")
    @RequestWrapper(localName = "UploadFileWithAddendum", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.UploadFileWithAddendum")
    @ResponseWrapper(localName = "UploadFileWithAddendumResponse", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.UploadFileWithAddendumResponse")
    public DeliveryInformation uploadFileWithAddendum(
        @WebParam(name = "signer", targetNamespace = "http://zallatix.dk/")
        int signer,
        @WebParam(name = "crypto", targetNamespace = "http://zallatix.dk/")
        String crypto,
        @WebParam(name = "metaInformation", targetNamespace = "http://zallatix.dk/")
        ArrayOfNameValue metaInformation,
        @WebParam(name = "file", targetNamespace = "http://zallatix.dk/")
        FileInformation file,
        @WebParam(name = "addendums", targetNamespace = "http://zallatix.dk/")
        ArrayOfAddendum addendums);

    /**
     * 
     * @param documentType
     * @param signer
     * @param crypto
     * @param sendingSystem
     * @param receiverType
     * @param receiver
     * @return
     *     returns dk.zallatix.EDeliveryPossibleReply
     */
    @WebMethod(operationName = "IsEDeliveryPossible", action = "http://zallatix.dk/IsEDeliveryPossible")
    @WebResult(name = "IsEDeliveryPossibleResult", targetNamespace = "http://zallatix.dk/")
    @RequestWrapper(localName = "IsEDeliveryPossible", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.IsEDeliveryPossible")
    @ResponseWrapper(localName = "IsEDeliveryPossibleResponse", targetNamespace = "http://zallatix.dk/", className = "dk.zallatix.IsEDeliveryPossibleResponse")
    public EDeliveryPossibleReply isEDeliveryPossible(
        @WebParam(name = "signer", targetNamespace = "http://zallatix.dk/")
        int signer,
        @WebParam(name = "crypto", targetNamespace = "http://zallatix.dk/")
        String crypto,
        @WebParam(name = "sendingSystem", targetNamespace = "http://zallatix.dk/")
        String sendingSystem,
        @WebParam(name = "receiverType", targetNamespace = "http://zallatix.dk/")
        String receiverType,
        @WebParam(name = "receiver", targetNamespace = "http://zallatix.dk/")
        String receiver,
        @WebParam(name = "documentType", targetNamespace = "http://zallatix.dk/")
        String documentType);

}

package dk.zallatix;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the dk.zallatix package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: dk.zallatix
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UploadFile }
     * 
     */
    public UploadFile createUploadFile() {
        // Each create method returns a new, empty instance. Nothing is cached or shared, object
        // fields start null, and primitives start at 0 or false.
        return new UploadFile();
    }

    /**
     * Create an instance of {@link ArrayOfNameValue }
     * 
     */
    public ArrayOfNameValue createArrayOfNameValue() {
        // The inner list starts null and is created on the first call to getNameValue.
        return new ArrayOfNameValue();
    }

    /**
     * Create an instance of {@link FileInformation }
     * 
     */
    public FileInformation createFileInformation() {
        // FileLength and Zipped start at 0 and false and are always sent, so they need setting
        // before an upload.
        return new FileInformation();
    }

    /**
     * Create an instance of {@link UploadFileResponse }
     * 
     */
    public UploadFileResponse createUploadFileResponse() {
        return new UploadFileResponse();
    }

    /**
     * Create an instance of {@link DeliveryInformation }
     * 
     */
    public DeliveryInformation createDeliveryInformation() {
        return new DeliveryInformation();
    }

    /**
     * Create an instance of {@link UploadFileWithAddendum }
     * 
     */
    public UploadFileWithAddendum createUploadFileWithAddendum() {
        return new UploadFileWithAddendum();
    }

    /**
     * Create an instance of {@link ArrayOfAddendum }
     * 
     */
    public ArrayOfAddendum createArrayOfAddendum() {
        // The inner list starts null and is created on the first call to getAddendum.
        return new ArrayOfAddendum();
    }

    /**
     * Create an instance of {@link UploadFileWithAddendumResponse }
     * 
     */
    public UploadFileWithAddendumResponse createUploadFileWithAddendumResponse() {
        return new UploadFileWithAddendumResponse();
    }

    /**
     * Create an instance of {@link IsEDeliveryPossible }
     * 
     */
    public IsEDeliveryPossible createIsEDeliveryPossible() {
        // signer starts at 0, and the string fields start null and are left out when sent.
        return new IsEDeliveryPossible();
    }

    /**
     * Create an instance of {@link IsEDeliveryPossibleResponse }
     * 
     */
    public IsEDeliveryPossibleResponse createIsEDeliveryPossibleResponse() {
        return new IsEDeliveryPossibleResponse();
    }

    /**
     * Create an instance of {@link EDeliveryPossibleReply }
     * 
     */
    public EDeliveryPossibleReply createEDeliveryPossibleReply() {
        return new EDeliveryPossibleReply();
    }

    /**
     * Create an instance of {@link NameValue }
     * 
     */
    public NameValue createNameValue() {
        return new NameValue();
    }

    /**
     * Create an instance of {@link Addendum }
     * 
     */
    public Addendum createAddendum() {
        return new Addendum();
    }

}

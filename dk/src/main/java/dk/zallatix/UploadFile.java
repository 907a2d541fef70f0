package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="signer" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="crypto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="metaInformation" type="{http://zallatix.dk/}ArrayOfNameValue" minOccurs="0"/>
 *         &lt;element name="file" type="{http://zallatix.dk/}FileInformation" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "signer",
    "crypto",
    "metaInformation",
    "file"
})
@XmlRootElement(name = "UploadFile")
public class UploadFile {

    // Primitive int: always sent, as 0 when never set. The remaining fields are objects and are
    // left out when null.
    protected int signer;
    // Optional. Null omits the element, while an empty string still sends an empty element.
    protected String crypto;
    // Null omits the element entirely. An ArrayOfNameValue with an empty list sends an empty
    // element instead.
    protected ArrayOfNameValue metaInformation;
    // Held by reference, so changes made to the FileInformation before sending are included,
    // including changes to its byte array.
    protected FileInformation file;

    /**
     * Gets the value of the signer property.
     * 
     */
    public int getSigner() {
        return signer;
    }

    /**
     * Sets the value of the signer property.
     * 
     */
    public void setSigner(int value) {
        this.signer = value;
    }

    /**
     * Gets the value of the crypto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrypto() {
        return crypto;
    }

    /**
     * Sets the value of the crypto property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrypto(String value) {
        this.crypto = value;
    }

    /**
     * Gets the value of the metaInformation property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfNameValue }
     *     
     */
    public ArrayOfNameValue getMetaInformation() {
        return metaInformation;
    }

    /**
     * Sets the value of the metaInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfNameValue }
     *     
     */
    public void setMetaInformation(ArrayOfNameValue value) {
        this.metaInformation = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return
     *     possible object is
     *     {@link FileInformation }
     *     
     */
    public FileInformation getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileInformation }
     *     
     */
    public void setFile(FileInformation value) {
        this.file = value;
    }

}

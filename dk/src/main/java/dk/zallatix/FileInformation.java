package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileInformation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FileInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Filename" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FileLength" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="HashValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="File" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="Zipped" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileInformation", propOrder = {
    "filename",
    "fileLength",
    "hashValue",
    "file",
    "zipped"
})
public class FileInformation {

    // Optional; null leaves the element out.
    @XmlElement(name = "Filename")
    protected String filename;
    // Primitive long and required: it is always written, as 0 when never set. Nothing here checks
    // it against the actual length of the byte array.
    @XmlElement(name = "FileLength")
    protected long fileLength;
    // Optional string. Nothing here computes or verifies it against the bytes.
    @XmlElement(name = "HashValue")
    protected String hashValue;
    // A byte array maps to base64Binary, so the bytes travel Base64-encoded and the message grows
    // by about a third. For example, 3,000,000 bytes become 4,000,000 characters.
    @XmlElement(name = "File")
    protected byte[] file;
    // Primitive and required: always written, and false when never set.
    @XmlElement(name = "Zipped")
    protected boolean zipped;

    /**
     * Gets the value of the filename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the value of the filename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilename(String value) {
        this.filename = value;
    }

    /**
     * Gets the value of the fileLength property.
     * 
     */
    public long getFileLength() {
        return fileLength;
    }

    /**
     * Sets the value of the fileLength property.
     * 
     */
    public void setFileLength(long value) {
        this.fileLength = value;
    }

    /**
     * Gets the value of the hashValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHashValue() {
        return hashValue;
    }

    /**
     * Sets the value of the hashValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHashValue(String value) {
        this.hashValue = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFile() {
        // Returns the stored array itself, not a copy. Changing it changes what will be sent.
        return file;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFile(byte[] value) {
        // Keeps the caller's array without copying it. Later writes to that array show up in the
        // message.
        this.file = value;
    }

    /**
     * Gets the value of the zipped property.
     * 
     */
    public boolean isZipped() {
        return zipped;
    }

    /**
     * Sets the value of the zipped property.
     * 
     */
    public void setZipped(boolean value) {
        this.zipped = value;
    }

}

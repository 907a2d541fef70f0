package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeliveryInformation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DeliveryInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Succeeded" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Information" type="{http://zallatix.dk/}ArrayOfNameValue" minOccurs="0"/>
 *         &lt;element name="File" type="{http://zallatix.dk/}FileInformation" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliveryInformation", propOrder = {
    "id",
    "status",
    "succeeded",
    "information",
    "file"
})
public class DeliveryInformation {

    // Every element here has a capitalised name, so each field carries it explicitly. A field can
    // be renamed freely, but changing a name string breaks the match with the schema.
    @XmlElement(name = "Id")
    protected String id;
    // Optional string; null when the reply has no Status element.
    @XmlElement(name = "Status")
    protected String status;
    // Primitive and required by the schema. It is always written, and an unset value reads as
    // false, so a missing flag cannot be told apart from an explicit false.
    @XmlElement(name = "Succeeded")
    protected boolean succeeded;
    // Optional; null when the reply carries no Information element. It is not an empty list.
    @XmlElement(name = "Information")
    protected ArrayOfNameValue information;
    // Optional; null when no file comes back. Its byte content may also be null on its own.
    @XmlElement(name = "File")
    protected FileInformation file;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the succeeded property.
     * 
     */
    public boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Sets the value of the succeeded property.
     * 
     */
    public void setSucceeded(boolean value) {
        this.succeeded = value;
    }

    /**
     * Gets the value of the information property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfNameValue }
     *     
     */
    public ArrayOfNameValue getInformation() {
        return information;
    }

    /**
     * Sets the value of the information property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfNameValue }
     *     
     */
    public void setInformation(ArrayOfNameValue value) {
        this.information = value;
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

package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Addendum complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Addendum">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="File" type="{http://zallatix.dk/}FileInformation" minOccurs="0"/>
 *         &lt;element name="metaInformation" type="{http://zallatix.dk/}ArrayOfNameValue" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Addendum", propOrder = {
    "file",
    "metaInformation"
})
public class Addendum {

    // Explicit name because the element is "File" with a capital F; the field name alone would
    // produce "file", which the schema does not define. Field access means JAXB reads and writes
    // the fields directly, not through the setters.
    @XmlElement(name = "File")
    protected FileInformation file;
    // No annotation, so the element name is the field name. Null leaves the element out, which the
    // schema allows.
    protected ArrayOfNameValue metaInformation;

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

}

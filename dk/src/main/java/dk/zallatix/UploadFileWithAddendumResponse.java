package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="UploadFileWithAddendumResult" type="{http://zallatix.dk/}DeliveryInformation" minOccurs="0"/>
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
    "uploadFileWithAddendumResult"
})
@XmlRootElement(name = "UploadFileWithAddendumResponse")
public class UploadFileWithAddendumResponse {

    // Explicit name, because the element is capitalised. The field stays null when the response
    // carries no result element.
    @XmlElement(name = "UploadFileWithAddendumResult")
    protected DeliveryInformation uploadFileWithAddendumResult;

    /**
     * Gets the value of the uploadFileWithAddendumResult property.
     * 
     * @return
     *     possible object is
     *     {@link DeliveryInformation }
     *     
     */
    public DeliveryInformation getUploadFileWithAddendumResult() {
        return uploadFileWithAddendumResult;
    }

    /**
     * Sets the value of the uploadFileWithAddendumResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeliveryInformation }
     *     
     */
    public void setUploadFileWithAddendumResult(DeliveryInformation value) {
        this.uploadFileWithAddendumResult = value;
    }

}

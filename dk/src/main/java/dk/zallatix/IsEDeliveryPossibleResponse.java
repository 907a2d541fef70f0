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
 *         &lt;element name="IsEDeliveryPossibleResult" type="{http://zallatix.dk/}EDeliveryPossibleReply" minOccurs="0"/>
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
    "isEDeliveryPossibleResult"
})
@XmlRootElement(name = "IsEDeliveryPossibleResponse")
public class IsEDeliveryPossibleResponse {

    // Explicit name, because the element is capitalised while the field is not. The field stays
    // null when the response has no result element.
    @XmlElement(name = "IsEDeliveryPossibleResult")
    protected EDeliveryPossibleReply isEDeliveryPossibleResult;

    /**
     * Gets the value of the isEDeliveryPossibleResult property.
     * 
     * @return
     *     possible object is
     *     {@link EDeliveryPossibleReply }
     *     
     */
    public EDeliveryPossibleReply getIsEDeliveryPossibleResult() {
        return isEDeliveryPossibleResult;
    }

    /**
     * Sets the value of the isEDeliveryPossibleResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link EDeliveryPossibleReply }
     *     
     */
    public void setIsEDeliveryPossibleResult(EDeliveryPossibleReply value) {
        this.isEDeliveryPossibleResult = value;
    }

}

package dk.zallatix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EDeliveryPossibleReply complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EDeliveryPossibleReply">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EDeliveryPossible" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ErrorCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EDeliveryPossibleReply", propOrder = {
    "eDeliveryPossible",
    "errorCode",
    "errorMessage"
})
public class EDeliveryPossibleReply {

    // The explicit name keeps the element as "EDeliveryPossible". The accessors are
    // isEDeliveryPossible and setEDeliveryPossible, so the lowercase field name never reaches the
    // wire.
    @XmlElement(name = "EDeliveryPossible")
    protected boolean eDeliveryPossible;
    // Primitive int, required by the schema: it is always sent, and an unset or missing code reads
    // as 0. The meaning of each code is not defined in this class.
    @XmlElement(name = "ErrorCode")
    protected int errorCode;
    // Optional; null when the reply has no message.
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;

    /**
     * Gets the value of the eDeliveryPossible property.
     * 
     */
    public boolean isEDeliveryPossible() {
        return eDeliveryPossible;
    }

    /**
     * Sets the value of the eDeliveryPossible property.
     * 
     */
    public void setEDeliveryPossible(boolean value) {
        this.eDeliveryPossible = value;
    }

    /**
     * Gets the value of the errorCode property.
     * 
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     */
    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

}

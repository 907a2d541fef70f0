package dk.zallatix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfAddendum complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfAddendum">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Addendum" type="{http://zallatix.dk/}Addendum" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAddendum", propOrder = {
    "addendum"
})
public class ArrayOfAddendum {

    // nillable lets a null entry in the list go out as an empty element marked nil. Positions in
    // the list are therefore kept rather than silently dropped.
    @XmlElement(name = "Addendum", nillable = true)
    protected List<Addendum> addendum;

    /**
     * Gets the value of the addendum property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the addendum property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAddendum().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Addendum }
     * 
     * 
     */
    public List<Addendum> getAddendum() {
        // Created on first access, because the field stays null when nothing has set it. Callers
        // therefore always get a list. It is the live list, so adding to it changes what is sent.
        if (addendum == null) {
            addendum = new ArrayList<Addendum>();
        }
        return this.addendum;
    }

}

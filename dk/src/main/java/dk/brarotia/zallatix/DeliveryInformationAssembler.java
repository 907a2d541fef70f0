/*
 * Converts the service's generated delivery reply into the client's own DeliveryInformation. Id,
 * status, success flag and returned file bytes are copied directly. Four further values are found
 * by exact, case-sensitive name in the reply's name-value list.
 */
package dk.brarotia.zallatix;

import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.NameValue;

import java.util.List;

public class DeliveryInformationAssembler {
	public DeliveryInformation assemble(dk.zallatix.DeliveryInformation delivery) {
		DeliveryInformation info = new DeliveryInformation();
		// A missing entry or list falls back to "0", but a value that is present and not numeric
		// makes Integer.parseInt throw NumberFormatException here.
		info.setErrorCode(Integer.parseInt(getValue(delivery.getInformation(), "errorcode", "0")));
		info.setDestination(Integer.parseInt(getValue(delivery.getInformation(), "destination", "0")));
		info.setMailPriority(getValue(delivery.getInformation(), "MailPriority", ""));
		info.setResponseInfo(getValue(delivery.getInformation(), "DpResponse", ""));
		// When the reply has no file information, the bytes are null rather than the call failing.
		info.setFile(delivery.getFile() != null ? delivery.getFile().getFile() : null);
		info.setId(delivery.getId());
		info.setStatus(delivery.getStatus());
		info.setSucceeded(delivery.isSucceeded());
		
		return info;
	}

	private String getValue(ArrayOfNameValue arrayOfNameValue, String nameOfvalue, String defaultValue) {
		// With no list at all, every lookup returns its default.
		if (arrayOfNameValue == null)
			return defaultValue;
		try {
			List<NameValue> values = arrayOfNameValue.getNameValue();
			// Scans linearly and returns the first entry whose name matches, so later entries with
			// the same name are never read.
			for (int i = 0; i < values.size(); i++) {
				NameValue value = values.get(i);
				if (nameOfvalue.equals(value.getName()))
					return value.getValue();
			}
			return defaultValue;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}

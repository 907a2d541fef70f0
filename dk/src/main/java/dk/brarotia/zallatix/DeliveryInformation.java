/*
 * Holds the outcome of one upload as the client sees it: the id, status and success flag copied
 * from the service reply, any file bytes the service sent back, and values that
 * DeliveryInformationAssembler reads from the reply's name-value list. It is a plain mutable bean,
 * filled through setters and read through getters.
 */
package dk.brarotia.zallatix;

import javax.xml.bind.annotation.XmlTransient;

public class DeliveryInformation {
	private String id;
	private String status;
	private boolean succeeded;
	/**
	 * Bytes of the file returned by the service, or null when the reply carried none.
	 */
	private byte[] file;

	/**
	 * Destination and errorCode are parsed from the reply's "destination" and "errorcode" entries,
	 * and are 0 when an entry is absent.
	 */
	private int destination;
	private int errorCode;
	private String mailPriority;
	private String responseInfo;

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public boolean isSucceeded() {
		return succeeded;
	}

	@XmlTransient
	public byte[] getFile() {
		return file;
	}

	public int getDestination() {
		return destination;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMailPriority() {
		return mailPriority;
	}

	public String getResponseInfo() {
		return responseInfo;
	}
	public void setResponseInfo(String responseInfo) {
		this.responseInfo = responseInfo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSucceeded(boolean succeeded) {
		this.succeeded = succeeded;
	}

	public void setFile(byte[] file) {
		this.file = file;
	}

	public void setDestination(int destination) {
		this.destination = destination;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setMailPriority(String mailPriority) {
		this.mailPriority = mailPriority;
	}
}

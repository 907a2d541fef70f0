/*
 * Collects the descriptive fields sent with an upload. MetaInformationPacker reads them through
 * the getters and sends each as one named string entry, so a new field reaches the service only
 * once the packer adds it. Some fields are private bean properties and some are public fields that
 * can be written directly or through setters. Nothing is validated, and null strings are passed on
 * unchanged.
 */
package dk.brarotia.zallatix;

public class MetaInformation {

	/**
	 * Named values for TestMode; setTestMode accepts any int, and the packer sends the number as
	 * decimal text, e.g. TESTMODE_VALIDATE_ALL becomes "3".
	 */
	public final static int TESTMODE_NOT_TEST = 0;
	public final static int TESTMODE_VALIDATE_METADATA = 1;
	public final static int TESTMODE_VALIDATE_DESTINATION = 2;
	public final static int TESTMODE_VALIDATE_ALL = 3;

	/**
	 * Sent under the key "deliverydocumentback" as "true" or "false".
	 */
	private boolean requestingFileBack;
	/**
	 * Free text here, unlike the int destination that DeliveryInformation parses from the reply.
	 */
	private String destination;
	private String documentType;
	private String receiverType;
	private String receiver;
	private String archive;
	private String odSagsIdent;
	private String odfagomraade;
	private String odBeskrivelse;
	private String title;
	private String documentId;
	/**
	 * Sent as "true" or "false" under "addReturnAddress"; both boolean fields default to false.
	 */
	private boolean addReturnAddress;
	private String mailPriority;
	/**
	 * The FESD fields are public, so they can be set directly as well as through the setters; the
	 * packer sends each under its own name.
	 */
	public String FESDDocumentId;
	public String FESDActorId;
	public String FESDCaseId;
	public String FESDClassification;

	public String responseThread;
	/**
	 * These three ints default to 0 and are always sent, so an unset value goes out as "0".
	 */
	public int responseType;
	public int responseAddress;
	public int responseSubject;
	/**
	 * Sent under the key "system", not under its own name.
	 */
	public String sendingSystem;

	/**
	 * The Att fields are public and sent under their own names; a null value stays null in the
	 * entry.
	 */
	public String AttPNummer;
	public String AttEmail;
	public String AttPersonNavn;
	public String AttEnhedsNavn;
	public String AttPrimaerKlasse;
	public String AttSekundaerKlasse;
	public String AttXmlIndhold;

	/**
	 * These private fields with capitalised names are sent under those same names.
	 */
	private String PostalDestinationCountry;
	private String UiCulture;
	private String CustomerText;
	/**
	 * Defaults to 0, which equals TESTMODE_NOT_TEST.
	 */
	private int TestMode;
	private String EmailReceiver;
	private String InvoiceRef;

	public boolean isRequestingFileBack() {
		return requestingFileBack;
	}

	public void setRequestingFileBack(boolean requestingFileBack) {
		this.requestingFileBack = requestingFileBack;
	}

	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getDocumentType() {
		return documentType;
	}
	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	public String getReceiverType() {
		return receiverType;
	}
	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getArchive() {
		return archive;
	}
	public void setArchive(String archive) {
		this.archive = archive;
	}
	public String getOdSagsIdent() {
		return odSagsIdent;
	}
	public void setOdSagsIdent(String odSagsIdent) {
		this.odSagsIdent = odSagsIdent;
	}
	public String getOdfagomraade() {
		return odfagomraade;
	}
	public void setOdfagomraade(String odfagomraade) {
		this.odfagomraade = odfagomraade;
	}
	public String getOdBeskrivelse() {
		return odBeskrivelse;
	}
	public void setOdBeskrivelse(String odBeskrivelse) {
		this.odBeskrivelse = odBeskrivelse;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDocumentId() {
		return documentId;
	}
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	public boolean isAddReturnAddress() {
		return addReturnAddress;
	}
	public void setAddReturnAddress(boolean addReturnAddress) {
		this.addReturnAddress = addReturnAddress;
	}
	public String getMailPriority() {
		return mailPriority;
	}
	public void setMailPriority(String mailPriority) {
		this.mailPriority = mailPriority;
	}
	public String getFESDDocumentId() {
		return FESDDocumentId;
	}
	/**
	 * The parameter is named documentId, but this writes FESDDocumentId and leaves the documentId
	 * field alone.
	 */
	public void setFESDDocumentId(String documentId) {
		FESDDocumentId = documentId;
	}
	public String getFESDActorId() {
		return FESDActorId;
	}
	/**
	 * Writes the public FESDActorId field, just as a direct assignment would.
	 */
	public void setFESDActorId(String actorId) {
		FESDActorId = actorId;
	}
	public String getFESDCaseId() {
		return FESDCaseId;
	}
	public void setFESDCaseId(String caseId) {
		FESDCaseId = caseId;
	}
	public String getFESDClassification() {
		return FESDClassification;
	}
	public void setFESDClassification(String classification) {
		FESDClassification = classification;
	}
	public String getResponseThread() {
		return responseThread;
	}
	public void setResponseThread(String responseThread) {
		this.responseThread = responseThread;
	}
	public int getResponseType() {
		return responseType;
	}
	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}
	public int getResponseAddress() {
		return responseAddress;
	}
	public void setResponseAddress(int responseAddress) {
		this.responseAddress = responseAddress;
	}
	public int getResponseSubject() {
		return responseSubject;
	}
	public void setResponseSubject(int responseSubject) {
		this.responseSubject = responseSubject;
	}
	public String getSendingSystem() {
		return sendingSystem;
	}
	public void setSendingSystem(String sendingSystem) {
		this.sendingSystem = sendingSystem;
	}

	public String getAttPNummer() {
		return AttPNummer;
	}

	public void setAttPNummer(String attPNummer) {
		AttPNummer = attPNummer;
	}

	public String getAttEmail() {
		return AttEmail;
	}

	public void setAttEmail(String attEmail) {
		AttEmail = attEmail;
	}

	public String getAttPersonNavn() {
		return AttPersonNavn;
	}

	public void setAttPersonNavn(String attPersonNavn) {
		AttPersonNavn = attPersonNavn;
	}

	public String getAttEnhedsNavn() {
		return AttEnhedsNavn;
	}

	public void setAttEnhedsNavn(String attEnhedsNavn) {
		AttEnhedsNavn = attEnhedsNavn;
	}

	public String getAttPrimaerKlasse() {
		return AttPrimaerKlasse;
	}

	public void setAttPrimaerKlasse(String attPrimaerKlasse) {
		AttPrimaerKlasse = attPrimaerKlasse;
	}

	public String getAttSekundaerKlasse() {
		return AttSekundaerKlasse;
	}

	public void setAttSekundaerKlasse(String attSekundaerKlasse) {
		AttSekundaerKlasse = attSekundaerKlasse;
	}

	public String getAttXmlIndhold() {
		return AttXmlIndhold;
	}

	public void setAttXmlIndhold(String attXmlIndhold) {
		AttXmlIndhold = attXmlIndhold;
	}

	public String getPostalDestinationCountry() {
		return PostalDestinationCountry;
	}

	public void setPostalDestinationCountry(String postalDestinationCountry) {
		PostalDestinationCountry = postalDestinationCountry;
	}

	public String getUiCulture() {
		return UiCulture;
	}

	public void setUiCulture(String uiCulture) {
		UiCulture = uiCulture;
	}

	public String getCustomerText() {
		return CustomerText;
	}

	public void setCustomerText(String customerText) {
		CustomerText = customerText;
	}

	public int getTestMode() {
		return TestMode;
	}

	/**
	 * No range check, so values outside the four constants are kept and sent.
	 */
	public void setTestMode(int testMode) {
		TestMode = testMode;
	}

	public String getEmailReceiver() {
		return EmailReceiver;
	}

	public void setEmailReceiver(String emailReceiver) {
		EmailReceiver = emailReceiver;
	}

	public String getInvoiceRef() {
		return InvoiceRef;
	}

	public void setInvoiceRef(String invoiceRef) {
		InvoiceRef = invoiceRef;
	}
	
	/**
	 * Joins the specification title and version of this class's package with one space, e.g. title
	 * "X" and version "2.0" give "X 2.0".
	 */
	public String getApiVersion() {
		// These values come from the jar manifest; when it lacks them, both are null and the
		// result is the text "null null".
		return getClass().getPackage().getSpecificationTitle() + " " +  getClass().getPackage().getSpecificationVersion();
	}
}

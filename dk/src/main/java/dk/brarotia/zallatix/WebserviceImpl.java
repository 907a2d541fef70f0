/*
 * Client for the upload service. It hashes the main file and builds a UTC-timestamped token from
 * the user and the hash. It encrypts the token with the certificate's RSA key and sends it with
 * the key number, the packed metadata and the file through the generated SOAP port; the addendum
 * operation is used when addendums are given. Any file in the reply must match its own hash before
 * the reply becomes a DeliveryInformation.
 */
package dk.brarotia.zallatix;

import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.EDeliveryPossibleReply;
import dk.zallatix.FileInformation;
import dk.zallatix.FileUploader;
import dk.zallatix.FileUploaderSoap;

import java.io.Reader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.xml.namespace.QName;

public class WebserviceImpl implements IWebservice {
	static String ApiVersion = "Java Webservice 2.0.0";

	/**
	 * One SHA-256 instance hashes the main file, every addendum and any returned file.
	 */
	private ICrypto crypto = new SHA256CryptoImpl();
	private IEncrypt encrypt;
	private FileUploaderSoap soap;
	private MetaInformationPacker metaInformationPacker = new MetaInformationPacker();
	private DeliveryInformationAssembler deliveryAssembler = new DeliveryInformationAssembler();
	private DocumentAddendumPacker addendumPacker;


	/**
	 * Parses the certificate first, so a malformed one throws before the SOAP service object is
	 * created from the WSDL at url.
	 */
	public WebserviceImpl(Reader certificate,
			URL url) throws Exception {
		
		encrypt = new RSAEncryptImpl(certificate);
		FileUploader service = new FileUploader(url, new QName("http://zallatix.dk/", "FileUploader"));
		soap = service.getFileUploaderSoap();
		// The crypto field is already set here, because field initialisers run before the
		// constructor body.
		addendumPacker = new DocumentAddendumPacker(crypto);
	}

	@Override
	public DeliveryInformation upLoad(String user, MetaInformation info, final String filename, final byte[] data) throws Exception {
		// Null addendums send this call down the plain uploadFile path.
		return upLoadFileWithAddendum(user, info, filename, data, null);
	}

	@Override
	public DeliveryInformation upLoadFileWithAddendum(String user, MetaInformation info, final String filename, final byte[] data, List<DocumentAddendum> addendums) throws Exception {
		FileInformation file = new FileInformation();
		file.setFilename(filename);

		file.setFile(data);
		file.setHashValue(crypto.computeHashValue(data));
		// Data must be non-null: it is hashed and its length is sent.
		file.setFileLength(data.length);

		SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" );
		// The UTC zone keeps the token time independent of the host's time zone.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The token is "|zallatix|", then UTC time to the second as yyyy-MM-ddTHH:mm:ss, then
		// "|user|", then the Base64 file hash.
		String cleartext = String.format("|zallatix|%1$s|%2$s|%3$s", dateFormat.format(new Date()), user, file.getHashValue());

		// The key number is sent beside the encrypted token on both upload operations.
		int keyNo = encrypt.getKeyNo();
		String encryptedCleartext = encrypt.encrypt(cleartext);
		ArrayOfNameValue nameValue = metaInformationPacker.getNameValue(info);
		dk.zallatix.DeliveryInformation delivery;
		// An empty addendum list takes the plain path too, the same as null.
		if (addendums != null && !addendums.isEmpty())
			delivery = soap.uploadFileWithAddendum(keyNo, encryptedCleartext, nameValue, file, addendumPacker.getAddendums(addendums));
		else
			delivery = soap.uploadFile(keyNo, encryptedCleartext, nameValue, file);

		// The hash is checked only when the reply carries a file, and a mismatch throws instead of
		// returning the reply.
		if (delivery.getFile() != null) {
			if (!crypto.computeHashValue(delivery.getFile().getFile()).equals(delivery.getFile().getHashValue()))
				throw new Exception("Hash value not correct on the received file");
		}
		
		return deliveryAssembler.assemble(delivery);
	}

	@Override
	public EDeliveryPossibleReply IsEDeliveryPossible(String user, String sendingSystem, String receiverType, String receiver, String documentType) throws Exception {
		// The time is UTC, as in the token of upLoadFileWithAddendum. The last field is a literal 0,
		// because no file is hashed.
		String cleartext = String.format("|zallatix|%1$tY-%1$tm-%1$tdT%1$tT|%2$s|%3$s", Calendar.getInstance(TimeZone.getTimeZone("UTC")), user, 0);
		// Uses the same key number and encryption as the uploads; %tT gives HH:mm:ss, so the time
		// matches the upload token's format.
		return soap.isEDeliveryPossible(encrypt.getKeyNo(), encrypt.encrypt(cleartext), sendingSystem, receiverType, receiver, documentType);
	}
}

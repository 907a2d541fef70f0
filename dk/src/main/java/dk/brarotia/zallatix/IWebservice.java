/*
 * Upload and check operations for the service, each taking a user name that the implementation
 * puts into an encrypted token.
 */
package dk.brarotia.zallatix;

import dk.zallatix.EDeliveryPossibleReply;

import java.util.List;

public interface IWebservice {

	/**
	 * In WebserviceImpl this is the addendum upload called with null addendums.
	 */
	DeliveryInformation upLoad(String user, MetaInformation info,
			final String filename, final byte[] data) throws Exception;

	DeliveryInformation upLoadFileWithAddendum(String user, MetaInformation info,
			final String filename, final byte[] data, List<DocumentAddendum> addendums) throws Exception;

	/**
	 * Sends no file; the reply type comes from the service's generated classes.
	 */
	EDeliveryPossibleReply IsEDeliveryPossible(String user, String sendingSystem, String receiverType, String receiver, String documentType) throws Exception;
}

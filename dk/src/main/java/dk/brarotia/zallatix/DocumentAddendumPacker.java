/*
 * Turns a list of DocumentAddendum objects into the service's ArrayOfAddendum, one Addendum per
 * input and in the same order. Each Addendum gets an empty metadata list and a FileInformation
 * holding the filename, bytes, length and a hash from the injected ICrypto. Null or empty input
 * yields an empty, non-null array.
 */
package dk.brarotia.zallatix;

import dk.zallatix.Addendum;
import dk.zallatix.ArrayOfAddendum;
import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.FileInformation;

import java.util.List;

public class DocumentAddendumPacker {

	/**
	 * The hash provider for all addendum files; WebserviceImpl passes the same SHA-256 instance it
	 * uses for the main file.
	 */
	private ICrypto crypto;
	public DocumentAddendumPacker(ICrypto crypto) {
		this.crypto = crypto;
	}
	
	public ArrayOfAddendum getAddendums(List<DocumentAddendum> documentAddendums) throws Exception {
		ArrayOfAddendum addendums = new ArrayOfAddendum();
		if (documentAddendums == null || documentAddendums.isEmpty())
			return addendums;
		
		for (DocumentAddendum documentAddendum: documentAddendums) {
			Addendum packed = new Addendum();
			
			PackMetaInformation(packed, documentAddendum);
			PackFileInformation(packed, documentAddendum);

			addendums.getAddendum().add(packed);
		}
		
		return addendums;
	}

	private void PackFileInformation(Addendum target, DocumentAddendum addendum)
			throws Exception {
		target.setFile(new FileInformation());
		target.getFile().setFilename(addendum.getFilename());
		target.getFile().setFile(addendum.getData());
		target.getFile().setHashValue(crypto.computeHashValue(addendum.getData()));
		// Each addendum's data must be non-null, because its length is read here and it is hashed
		// first.
		target.getFile().setFileLength(addendum.getData().length);
	}

	private void PackMetaInformation(Addendum target, DocumentAddendum addendum) {
		// addendums are sent with an empty meta information list
		target.setMetaInformation(new ArrayOfNameValue());
	}

	
}

package dk.brarotia.zallatix;

/**
 * A file sent with a document as an addendum: the name it is sent under and its bytes.
 * DocumentAddendumPacker hashes the bytes and reads their length, so data must be non-null.
 */
public class DocumentAddendum {
	private String filename;
	private byte[] data;

	public DocumentAddendum(String filename, byte[] data) {
		this.filename = filename;
		this.data = data;
	}

	public String getFilename() {
		return filename;
	}

	public byte[] getData() {
		return data;
	}
}

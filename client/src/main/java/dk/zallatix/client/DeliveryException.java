package dk.zallatix.client;

/**
 * The service could not be set up or the document could not be sent; main exits with
 * STATUS_DELIVERY_ERROR.
 */
public class DeliveryException extends Exception {

    private static final long serialVersionUID = 1L;

    public DeliveryException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Stand-in for the delivery web service, which cannot be reached from here. It publishes the
 * FileUploaderSoap port on localhost with JAX-WS, checks what the client sends and stores accepted
 * deliveries in a folder. It delivers nothing further.
 */
package dk.zallatix.stub;

import dk.zallatix.Addendum;
import dk.zallatix.ArrayOfAddendum;
import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.DeliveryInformation;
import dk.zallatix.EDeliveryPossibleReply;
import dk.zallatix.FileInformation;
import dk.zallatix.FileUploaderSoap;
import dk.zallatix.NameValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * Makes an RSA key pair in start, writes its public modulus and exponent to the certificate file
 * and then publishes this port, so that file holds a usable key only once start has run. Each
 * upload decrypts the token with the private key in 256-byte blocks and checks its signer, its
 * form, its time (within five minutes of now) and its hash against the main file's hash. It then
 * checks each file's SHA-256 and length in turn, then that the destination value is a whole
 * number. An accepted call takes the next number from the shared jobIds counter, writes the files
 * and metadata.txt into a folder of that name and returns that number as the id, while a refused
 * call reports error code 1, 2 or 3.
 */
@WebService(serviceName = "FileUploader", portName = "FileUploaderSoap", targetNamespace = "http://zallatix.dk/",
        endpointInterface = "dk.zallatix.FileUploaderSoap")
public class FileUploaderStub implements FileUploaderSoap {

    static final int KEY_NO = 1;
    static final int BIT_STRENGTH = 2048;

    /**
     * Error codes of refused calls.
     */
    static final int ERROR_TOKEN = 1;
    static final int ERROR_FILE = 2;
    static final int ERROR_METADATA = 3;

    private final PrivateKey privateKey;
    private final File deliveryFolder;
    private final AtomicInteger jobIds = new AtomicInteger();

    private FileUploaderStub(PrivateKey privateKey, File deliveryFolder) {
        this.privateKey = privateKey;
        this.deliveryFolder = deliveryFolder;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("Usage: java -jar stubs.jar <port> <certificate file> <delivery folder>");
            System.exit(2);
        }
        String address = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("Delivery service stand-in at " + address + "?WSDL, certificate in " + args[1]);
    }

    /**
     * Makes a key pair, writes its public part to the certificate file in the tagged form that
     * RSAEncryptImpl reads, and publishes the port. Returns the service address.
     */
    public static String start(int port, File certificate, File deliveryFolder) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(BIT_STRENGTH);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        Base64.Encoder base64 = Base64.getEncoder();
        String text = "<RSAKeyValue><Modulus>" + base64.encodeToString(publicKey.getModulus().toByteArray())
                + "</Modulus><Exponent>" + base64.encodeToString(publicKey.getPublicExponent().toByteArray())
                + "</Exponent><KeyNo>" + KEY_NO + "</KeyNo><BitStrength>" + BIT_STRENGTH
                + "</BitStrength></RSAKeyValue>";
        Files.write(certificate.toPath(), text.getBytes(StandardCharsets.UTF_8));

        String address = "http://localhost:" + port + "/delivery/FileUploader.asmx";
        Endpoint.publish(address, new FileUploaderStub(keys.getPrivate(), deliveryFolder));
        return address;
    }

    private static String sha256(byte[] data) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
    }

    /**
     * Returns why the signer or the token "|zallatix|<UTC time>|<user>|<hash>" is refused, or null
     * when they hold.
     */
    private String checkToken(int signer, String crypto, String hash) {
        if (signer != KEY_NO) {
            return "Unknown signer " + signer;
        }
        String cleartext;
        try {
            byte[] encrypted = Base64.getDecoder().decode(crypto);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
            int blockSize = BIT_STRENGTH / Byte.SIZE;
            for (int i = 0; i < encrypted.length; i += blockSize) {
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                decrypted.write(cipher.doFinal(Arrays.copyOfRange(encrypted, i, Math.min(i + blockSize, encrypted.length))));
            }
            cleartext = decrypted.toString("UTF-8");
        } catch (Exception e) {
            return "Token cannot be decrypted";
        }
        String[] parts = cleartext.split("\\|", -1);
        if (parts.length != 5 || !parts[0].isEmpty() || !parts[1].equals("zallatix")) {
            return "Token not correct";
        }
        try {
            Instant time = LocalDateTime.parse(parts[2]).toInstant(ZoneOffset.UTC);
            if (Duration.between(time, Instant.now()).abs().getSeconds() > 5 * 60) {
                return "Token time " + parts[2] + " is not within five minutes of now (UTC)";
            }
        } catch (Exception e) {
            return "Token time not correct";
        }
        if (parts[3].isEmpty()) {
            return "Token has no user";
        }
        if (!parts[4].equals(hash)) {
            return "Token hash not correct";
        }
        return null;
    }

    private String checkFile(FileInformation file) throws Exception {
        if (file == null || file.getFile() == null) {
            return "File missing";
        }
        if (!sha256(file.getFile()).equals(file.getHashValue())) {
            return "Hash value not correct on " + file.getFilename();
        }
        if (file.getFileLength() != file.getFile().length) {
            return "File length not correct on " + file.getFilename();
        }
        return null;
    }

    private static String getValue(ArrayOfNameValue values, String name) {
        if (values == null) {
            return null;
        }
        for (NameValue value : values.getNameValue()) {
            if (value != null && name.equals(value.getName())) {
                return value.getValue();
            }
        }
        return null;
    }

    private static void addValue(DeliveryInformation reply, String name, String value) {
        NameValue nameValue = new NameValue();
        nameValue.setName(name);
        nameValue.setValue(value);
        reply.getInformation().getNameValue().add(nameValue);
    }

    private static Path storedName(Path folder, FileInformation file) {
        return folder.resolve(Paths.get(file.getFilename() == null ? "document" : file.getFilename()).getFileName());
    }

    @Override
    public DeliveryInformation uploadFile(int signer, String crypto, ArrayOfNameValue metaInformation, FileInformation file) {
        return uploadFileWithAddendum(signer, crypto, metaInformation, file, null);
    }

    @Override
    public DeliveryInformation uploadFileWithAddendum(int signer, String crypto, ArrayOfNameValue metaInformation,
            FileInformation file, ArrayOfAddendum addendums) {
        DeliveryInformation reply = new DeliveryInformation();
        reply.setInformation(new ArrayOfNameValue());
        try {
            List<FileInformation> files = new ArrayList<FileInformation>();
            files.add(file);
            if (addendums != null) {
                for (Addendum addendum : addendums.getAddendum()) {
                    files.add(addendum == null ? null : addendum.getFile());
                }
            }
            int errorCode = 0;
            String status = checkToken(signer, crypto, file == null ? null : file.getHashValue());
            if (status != null) {
                errorCode = ERROR_TOKEN;
            }
            for (int i = 0; errorCode == 0 && i < files.size(); i++) {
                status = checkFile(files.get(i));
                errorCode = status == null ? 0 : ERROR_FILE;
            }
            String destination = getValue(metaInformation, "destination");
            if (errorCode == 0) {
                try {
                    Integer.parseInt(destination);
                } catch (NumberFormatException e) {
                    status = "Destination is not a whole number: " + destination;
                    errorCode = ERROR_METADATA;
                }
            }

            if (errorCode == 0) {
                String id = Integer.toString(jobIds.incrementAndGet());
                Path folder = Files.createDirectories(deliveryFolder.toPath().resolve(id));
                for (FileInformation stored : files) {
                    Files.write(storedName(folder, stored), stored.getFile());
                }
                StringBuilder lines = new StringBuilder();
                for (NameValue value : metaInformation.getNameValue()) {
                    lines.append(value.getName()).append('=').append(value.getValue() == null ? "" : value.getValue()).append('\n');
                }
                Files.write(folder.resolve("metadata.txt"), lines.toString().getBytes(StandardCharsets.UTF_8));

                reply.setId(id);
                status = "OK";
                addValue(reply, "destination", destination);
                String mailPriority = getValue(metaInformation, "MailPriority");
                if (mailPriority != null) {
                    addValue(reply, "MailPriority", mailPriority);
                }
                if ("true".equals(getValue(metaInformation, "deliverydocumentback"))) {
                    reply.setFile(file);
                }
            }
            reply.setSucceeded(errorCode == 0);
            reply.setStatus(status);
            addValue(reply, "errorcode", Integer.toString(errorCode));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println((addendums == null ? "UploadFile" : "UploadFileWithAddendum")
                + (reply.isSucceeded() ? " job " + reply.getId() : " refused") + ": " + reply.getStatus());
        return reply;
    }

    @Override
    public EDeliveryPossibleReply isEDeliveryPossible(int signer, String crypto, String sendingSystem,
            String receiverType, String receiver, String documentType) {
        EDeliveryPossibleReply reply = new EDeliveryPossibleReply();
        // no file is hashed here, so the token carries 0
        String error = checkToken(signer, crypto, "0");
        if (error != null) {
            reply.setErrorCode(ERROR_TOKEN);
        } else if (receiverType == null || receiverType.isEmpty()) {
            error = "No receiver type";
            reply.setErrorCode(ERROR_METADATA);
        } else if (receiver == null || !receiver.matches("[0-9]+")) {
            error = "The receiver is not a CPR or CVR number: " + receiver;
            reply.setErrorCode(ERROR_METADATA);
        }
        reply.setEDeliveryPossible(error == null);
        reply.setErrorMessage(error);
        System.out.println("IsEDeliveryPossible " + receiverType + " " + receiver + ": "
                + (error == null ? "possible" : error));
        return reply;
    }
}

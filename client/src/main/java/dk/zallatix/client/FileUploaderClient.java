/*
 * Command-line client that uploads one document, plus optional addendum files, to a web service
 * and exits with a status code. main parses the arguments into WebServiceOptions with JCommander,
 * builds a DeliveryLogger from the log options, then calls send. send opens the certificate,
 * creates the service client, reads the input file, copies the set options into a MetaInformation,
 * and uploads. It then logs the result and saves any document the service returned. Exceptions
 * from send come back to main, which maps each kind to a log entry and an exit code, and writes
 * the log once per handled path.
 */
package dk.zallatix.client;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;

import dk.brarotia.zallatix.DeliveryInformation;
import dk.brarotia.zallatix.DocumentAddendum;
import dk.brarotia.zallatix.IWebservice;
import dk.brarotia.zallatix.MetaInformation;
import dk.brarotia.zallatix.WebserviceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FileUploaderClient {

    /**
     * Exit codes passed to System.exit by main; each path main handles ends with one of them.
     */
    public final static int STATUS_OK = 0;
    public final static int STATUS_DELIVERY_ERROR = 1;
    public final static int STATUS_CMDLINE_ERROR = 2;
    public final static int STATUS_LOCAL_FILE_ERROR = 4;

    /**
     * Reads the whole file into an exact-length array; a missing file produces a
     * FileNotFoundException carrying its absolute path, which main turns into
     * STATUS_LOCAL_FILE_ERROR.
     */
    private static byte[] getFileContent(File file) throws FileNotFoundException, IOException {
        if (file != null && file.exists()) {
            InputStream input = null;
            try {
                // The buffer is sized from the length reported before reading; the copy below
                // keeps only the bytes actually read.
                ByteBuffer fileValue = ByteBuffer.allocate((int)file.length());
                input = new FileInputStream(file);
                byte buffer[] = new byte[1024];
                int readChar;
                // Each read returns up to 1024 bytes, or -1 at end of stream.
                while ((readChar = input.read(buffer)) != -1) {
                    fileValue.put(buffer, 0, readChar);
                }

                byte[] backingArray = fileValue.array();
                // position() equals the bytes written, so if the file reports 3000 bytes but only
                // 2500 are read, the result holds 2500 bytes.
                byte[] bytesToEncode = new byte[fileValue.position()];
                System.arraycopy(backingArray, 0, bytesToEncode, 0, bytesToEncode.length);

                return bytesToEncode;
            }
            finally
            {
                // Closing in finally releases the stream even when a read or put throws.
                if (input != null) {
                    input.close();
                }
            }
        }
        else {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
    }

    /**
     * Writes the returned bytes to outputFile, creating or truncating it; FileOutputStream throws
     * FileNotFoundException when the target directory does not exist.
     */
    private static void saveDocument(DeliveryInformation delivery, File outputFile) throws FileNotFoundException, IOException
    {
        OutputStream out = null;
        try {
            out = new FileOutputStream(outputFile);
            out.write(delivery.getFile());
            out.flush();
        }
        finally {
            // Closed in finally so the handle is released even if the write fails.
            if (out != null) {
                out.close();
            }
        }
    }

    public static void main(String[] args) {
        // Taken before parsing, so the ProgramStart timestamp includes argument parsing.
        long beginPrg = System.currentTimeMillis();

        WebServiceOptions options = new WebServiceOptions();
        JCommander cmd = null;
        try {
            cmd = new JCommander(options);
            // Option names are matched without regard to case.
            cmd.setCaseSensitiveOptions(false);
            cmd.parse(args);
        }
        catch (ParameterException e) {
            // With --help, a missing required option still makes parse throw, so help is checked
            // here; if the flag was parsed before the failure, usage is shown and the exit is 0.
            if (options.help) {
                cmd.usage();
                System.exit(STATUS_OK);
            }

            // No log is written for argument errors, because the logger is built from the parsed
            // options.
            System.err.println("Parameter error: " + e);
            cmd.usage();
            System.exit(STATUS_CMDLINE_ERROR);
        }

        // Built only after parsing succeeds, from the log file, format and mode options and their
        // defaults.
        DeliveryLogger logger = new DeliveryLogger(options.logFile, options.logFormat, options.logFileMode);
        logger.log(beginPrg, DeliveryLogger.LogEventId.ProgramStart, true);
        try {
            send(options, logger);

            //Log ending and write log if succesful delivery
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.ProgramEnd, true);
            logger.write();
            
            // Reached whenever send returns normally, even when the service reports an
            // unsuccessful delivery; that outcome shows only in the DeliveryEnd log entry.
            System.exit(STATUS_OK);
        } catch (FileNotFoundException e) {
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.ProgramEnd, false, e);
            logger.write();
            System.exit(STATUS_LOCAL_FILE_ERROR);
        } catch (IOException e) {
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.ProgramEnd, false, e);
            logger.write();
            System.exit(STATUS_LOCAL_FILE_ERROR);
        } catch (DeliveryException e) {
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.DeliveryEnd, false, e);
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.ProgramEnd, false, e);
            logger.write();
            System.exit(STATUS_DELIVERY_ERROR);
        }
    }

    /**
     * Order matters: the certificate and service are set up before any document is read, so a bad
     * certificate path or address fails before file I/O. No upload happens if any input or
     * addendum file cannot be read.
     */
    private static void send(WebServiceOptions options, DeliveryLogger logger) throws FileNotFoundException, IOException, DeliveryException {
        // FileReader throws FileNotFoundException for a missing certificate, which main reports as
        // a local file error.
        FileReader certificate = new FileReader(options.certificateFilename);

        IWebservice impl = null;
        try {
            // Any construction failure, including a malformed address rejected by URL, becomes a
            // DeliveryException.
            impl = new WebserviceImpl(certificate, new URL(options.serviceAddress));
        } catch (Exception e) {
            throw new DeliveryException("Failed to initialize webservice", e);
        } finally {
            // The reader is closed on success and failure alike.
            certificate.close();
        }

        //Get the document content
        byte[] fileContent = getFileContent(options.inputDocument);

        //Fill meta data object
        MetaInformation info = new MetaInformation();
        info.setDocumentType(options.documentType);
        info.setSendingSystem(options.sendingSystem);
        // A file is requested back exactly when an output path was given; the saving step below
        // depends on that.
        info.setRequestingFileBack(options.outputDocument != null);
        info.setDestination(options.destination);

        // Optional fields are copied only when isSet holds: String options use the overload that
        // treats blank or whitespace-only text as unset.
        if (isSet(options.archive)) {
            info.setArchive(options.archive);
        }
        if (isSet(options.odSagsIdent)) {
            info.setOdSagsIdent(options.odSagsIdent);
        }
        if (isSet(options.odfagomraade)) {
            info.setOdfagomraade(options.odfagomraade);
        }
        if (isSet(options.odBeskrivelse)) {
            info.setOdBeskrivelse(options.odBeskrivelse);
        }
        // addReturnAddress is a Boolean, so the Object overload is chosen and an explicit false is
        // still sent; only an omitted option is skipped.
        if (isSet(options.addReturnAddress)) {
            info.setAddReturnAddress(options.addReturnAddress);
        }
        if (isSet(options.mailPriority)) {
            info.setMailPriority(options.mailPriority);
        }
        if (isSet(options.FESDDocumentId)) {
            info.setFESDDocumentId(options.FESDDocumentId);
        }
        if (isSet(options.FESDActorId)) {
            info.setFESDActorId(options.FESDActorId);
        }
        if (isSet(options.FESDCaseId)) {
            info.setFESDCaseId(options.FESDCaseId);
        }
        if (isSet(options.FESDClassification)) {
            info.setFESDClassification(options.FESDClassification);
        }
        if (isSet(options.responseThread)) {
            info.setResponseThread(options.responseThread);
        }
        if (isSet(options.responseType)) {
            info.setResponseType(options.responseType);
        }
        if (isSet(options.responseAddress)) {
            info.setResponseAddress(options.responseAddress);
        }
        if (isSet(options.responseSubject)) {
            info.setResponseSubject(options.responseSubject);
        }
        if (isSet(options.attPNummer)) {
            info.setAttPNummer(options.attPNummer);
        }
        if (isSet(options.attEmail)) {
            info.setAttEmail(options.attEmail);
        }
        if (isSet(options.attPersonNavn)) {
            info.setAttPersonNavn(options.attPersonNavn);
        }
        if (isSet(options.attEnhedsNavn)) {
            info.setAttEnhedsNavn(options.attEnhedsNavn);
        }
        if (isSet(options.attPrimaerKlasse)) {
            info.setAttPrimaerKlasse(options.attPrimaerKlasse);
        }
        if (isSet(options.attSekundaerKlasse)) {
            info.setAttSekundaerKlasse(options.attSekundaerKlasse);
        }
        if (isSet(options.attXmlIndhold)) {
            info.setAttXmlIndhold(options.attXmlIndhold);
        }
        if (isSet(options.customerText)) {
            info.setCustomerText(options.customerText);
        }
        // Integer options such as testMode are skipped only when absent, so a value of 0 is still
        // passed on.
        if (isSet(options.testMode)) {
            info.setTestMode(options.testMode);
        }
        if (isSet(options.receiver)) {
            info.setReceiver(options.receiver);
        }
        if (isSet(options.receiverType)) {
            info.setReceiverType(options.receiverType);
        }
        if (isSet(options.title)) {
            info.setTitle(options.title);
        }
        if (isSet(options.postalDestinationCountry)) {
            info.setPostalDestinationCountry(options.postalDestinationCountry);
        }
        if (isSet(options.emailReceiver)) {
            info.setEmailReceiver(options.emailReceiver);
        }
        if (isSet(options.uiCulture)) {
            info.setUiCulture(options.uiCulture);
        }
        if (isSet(options.invoiceRef)) {
            info.setInvoiceRef(options.invoiceRef);
        }

        //Deliver the document
        DeliveryInformation delivery;
        // addendums defaults to an empty list, so isEmpty is reached even when the flag is not
        // given, and the plain upload is chosen.
        if (!options.addendums.isEmpty())
        {
            List<DocumentAddendum> addendums = new ArrayList<DocumentAddendum>();
            // Every addendum is read before DeliveryBegin is logged and before any upload starts.
            for (File addendumFile : options.addendums)
            {
                byte[] data = getFileContent(addendumFile);
                // Each addendum is sent under the file's short name, not its full path.
                addendums.add(new DocumentAddendum(addendumFile.getName(), data));
            }

            // Logged directly before the call in both branches, so the delivery timing excludes
            // file reading.
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.DeliveryBegin, true);
            try {
                // Any exception from the service call is wrapped so main exits with
                // STATUS_DELIVERY_ERROR.
                delivery = impl.upLoadFileWithAddendum(options.username, info, options.fileDescription, fileContent, addendums);
            } catch (Exception e) {
                throw new DeliveryException("Failed to send document", e);
            }
        }
        else
        {
            logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.DeliveryBegin, true);
            try {
                delivery = impl.upLoad(options.username, info, options.fileDescription, fileContent);
            } catch (Exception e) {
                throw new DeliveryException("Failed to send document", e);
            }
        }

        //Update and write log
        logger.log(delivery);
        // Records the success flag with status and job id; status ERR and id 42 would give "ERR -
        // jobId: 42".
        logger.log(System.currentTimeMillis(), DeliveryLogger.LogEventId.DeliveryEnd, delivery.isSucceeded(), String.format("%s - jobId: %s", delivery.getStatus(), delivery.getId()));

        //If received a ZallaTix output document, save it
        if (delivery.getFile() != null) {
            // An IOException here reaches main as a local file error, after the DeliveryEnd entry
            // has already been logged.
            saveDocument(delivery, options.outputDocument);
        }
    }

    /**
     * Whitespace counts as unset: "  " trims to length 0 and returns false.
     */
    public static boolean isSet(String param) {
        return param != null && param.trim().length() > 0;
    }

    /**
     * Chosen at compile time for non-String arguments such as Boolean and Integer; only null
     * counts as unset.
     */
    public static boolean isSet(Object param) {
        return param != null;
    }

    /**
     * JCommander fills these fields through their annotations; parse throws ParameterException
     * when an option marked required is absent. The outer class reads the private fields directly
     * because this class is nested.
     */
    static class WebServiceOptions
    {
        /**
         * An unnamed parameter collects positional arguments; send does not read them.
         */
        @Parameter
        private List<String> parameters = new ArrayList<String>();

        @Parameter(names = {"-d", "--destination"}, description = "The destination of the document", required = true)
        private String destination;

        @Parameter(names = "--archive", description = "Sets archiving option")
        private String archive;

        @Parameter(names = "--odSagsIdent", description = "Archiving case id")
        private String odSagsIdent;

        @Parameter(names = "--odfagomraade", description = "Archiving category")
        private String odfagomraade;

        @Parameter(names = "--odBeskrivelse", description = "Archiving")
        private String odBeskrivelse;

        @Parameter(names = "--addReturnAddress", description = "Add return address to document")
        private Boolean addReturnAddress;

        @Parameter(names = "--mailPriority", description = "Postal mail priority")
        private String mailPriority;

        @Parameter(names = "--FESDDocumentId", description = "FESD document id")
        private String FESDDocumentId;

        @Parameter(names = "--FESDActorId", description = "FESD actor id")
        private String FESDActorId;

        @Parameter(names = "--FESDCaseId", description = "FESD case id")
        private String FESDCaseId;

        @Parameter(names = "--FESDClassification", description = "FESD classification")
        private String FESDClassification;

        @Parameter(names = "--responseThread", description = "Digital post response thread id")
        private String responseThread;

        @Parameter(names = "--responseType", description = "Digital post response type")
        private Integer responseType;

        @Parameter(names = "--responseAddress", description = "Digital post response address")
        private Integer responseAddress;

        @Parameter(names = "--responseSubject", description = "Digital post response subject")
        private Integer responseSubject;

        @Parameter(names = "--attPNummer", description = "Attentionformat P-number")
        private String attPNummer;

        @Parameter(names = "--attEmail", description = "Attentionformat email")
        private String attEmail;

        @Parameter(names = "--attPersonNavn", description = "Attentionformat personnavn")
        private String attPersonNavn;

        @Parameter(names = "--attEnhedsNavn", description = "Attentionformat enhedsnavn")
        private String attEnhedsNavn;

        @Parameter(names = "--attPrimaerKlasse", description = "Attentionformat primærklasse")
        private String attPrimaerKlasse;

        @Parameter(names = "--attSekundaerKlasse", description = "Attentionformat sekundærklasse")
        private String attSekundaerKlasse;

        @Parameter(names = "--attXmlIndhold", description = "Attentionformat XML content. Cannot be used with other attentionformat fields")
        private String attXmlIndhold;

        @Parameter(names = "--customerText", description = "Customer text. Only use when agreed with Examplesoft")
        private String customerText;

        @Parameter(names = {"-u", "--username"}, description = "Domain username", required = true)
        private String username;

        @Parameter(names = {"-a", "--address"}, description = "The address of the ZallaTix webservice", required = true)
        private String serviceAddress;

        @Parameter(names = {"-c", "--certificate"}, description = "The ZallaTix certificate path", required = true)
        private String certificateFilename;

        @Parameter(names = {"-o", "--outputDocument"}, description = "The full filename of the output document. If set, the resulting PDF is returned from ZallaTix in case of successful delivery and stored in this file. The directory of the file must exist in advance", converter = FileConverter.class)
        private File outputDocument;

        @Parameter(names = {"-i", "--inputDocument"}, description = "The full filename of the PDF file to be delivered", converter = FileConverter.class, required = true)
        private File inputDocument;

        /**
         * Used as the upload's file name when -f is omitted.
         */
        @Parameter(names = {"-f", "--fileDescription"}, description = "The short filename of the PDF file to be delivered")
        private String fileDescription = "test.pdf";

        @Parameter(names = {"-t", "--documentType"}, description = "The document type used with the document", required = true)
        private String documentType;

        @Parameter(names = {"-r", "--receiver"}, description = "The CPR or CVR of the digital post receiver")
        private String receiver;

        @Parameter(names = {"--rt", "--receiverType"}, description = "The type of digital post receiver")
        private String receiverType;

        @Parameter(names = "--title", description = "The document title")
        private String title;

        @Parameter(names = {"--ss", "--sendingSystem"}, description = "The id of the sending system", required = true)
        private String sendingSystem;

        /**
         * variableArity lets one flag take several paths, each converted to a File.
         */
        @Parameter(names = {"--add", "--addendums"} , description = "A list of addendums to the document", variableArity = true, converter = FileConverter.class)
        private List<File> addendums = new ArrayList<File>();

        @Parameter(names = "--postalDestinationCountry", description = "The postal destination country code")
        private String postalDestinationCountry;

        @Parameter(names = "--uiCulture", description = "UI culture used by the server for the delivery")
        private String uiCulture;

        @Parameter(names = "--testMode", description = "Sets a test mode or production mode")
        private Integer testMode;

        @Parameter(names = "--emailReceiver", description = "The receiver address for the email destination")
        private String emailReceiver;

        @Parameter(names = "--invoiceRef", description = "Invoice reference")
        private String invoiceRef;
    
        /**
         * Defaults apply when an option is omitted: Append mode and Xml format.
         */
        @Parameter(names = "--logFileMode", description = "The mode for writing the log file - Append or Create", converter = LogFileModeConverter.class)
        private DeliveryLogger.LogFileMode logFileMode = DeliveryLogger.LogFileMode.Append;

        @Parameter(names = "--logFile", description = "The log filename. If not supplied the output is written to STDOUT", converter = FileConverter.class)
        private File logFile;

        @Parameter(names = "--logFormat", description = "The log format - Bac, Xml or Csv", converter = LogFormatConverter.class)
        private DeliveryLogger.LogFormat logFormat = DeliveryLogger.LogFormat.Xml;

        /**
         * A plain flag with no value; main checks it only after parsing fails.
         */
        @Parameter(names = "--help", description = "Show parameter descriptions")
        private boolean help;
    }
}

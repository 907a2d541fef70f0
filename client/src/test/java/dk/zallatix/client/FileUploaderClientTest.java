/*
 * Exercises the command-line client end to end against a FileUploaderStub service published once
 * on a free local port. Each test launches FileUploaderClient in a child JVM with the current
 * classpath. It then checks the exit code, the combined output, the files the service stored under
 * the deliveries folder, and any log or returned document on disk. Every run passes the
 * certificate that startService writes with -c, so startService must run before any test. The last
 * test calls WebserviceImpl in this JVM instead.
 */
package dk.zallatix.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.brarotia.zallatix.WebserviceImpl;
import dk.zallatix.EDeliveryPossibleReply;
import dk.zallatix.stub.FileUploaderStub;

import java.io.File;
import java.io.FileReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs FileUploaderClient's main in its own JVM, as users run it, since main calls System.exit,
 * against the stand-in service started here on a free port.
 */
public class FileUploaderClientTest {

    /**
     * Static and shared by all tests, because the service started once in startService writes its
     * certificate and job folders here for the whole class.
     */
    @TempDir
    static File dir;

    private static File certificate;
    private static File deliveries;
    private static String address;
    private static File input;

    private String output;

    private static int freePort() throws Exception {
        // Port 0 lets the system pick an unused port; the socket is closed on return so the
        // service or a run can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static File write(String name, String content) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    @BeforeAll
    public static void startService() throws Exception {
        certificate = new File(dir, "certificate.txt");
        deliveries = new File(dir, "deliveries");
        // The ?WSDL suffix is added to the returned endpoint address, so every run is given the
        // WSDL location rather than the bare endpoint.
        address = FileUploaderStub.start(freePort(), certificate, deliveries) + "?WSDL";
        input = write("in.pdf", "the document");
    }

    private int run(String... args) throws Exception {
        List<String> command = new ArrayList<String>(List.of(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), FileUploaderClient.class.getName()));
        command.addAll(List.of(args));
        // Standard error is merged into standard output, so output holds both and tests can check
        // messages such as the parameter error.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe while this
        // side waits for it to exit.
        output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        return process.waitFor();
    }

    /**
     * Runs an upload of in.pdf to destination 12 with the given further options.
     */
    private int upload(String... options) throws Exception {
        // The fixed options send in.pdf to destination 12. The service refuses a destination that
        // is not a whole number, so this value keeps uploads accepted.
        List<String> args = new ArrayList<String>(List.of("-a", address, "-c", certificate.getPath(), "-u", "user",
                "--ss", "sys", "-d", "12", "-t", "doc", "-i", input.getPath()));
        args.addAll(List.of(options));
        return run(args.toArray(new String[0]));
    }

    /**
     * The folder of the job that the Xml log on standard output names.
     */
    private Path jobFolder() {
        // The tests that use this pass no --logFormat and expect the Xml log on standard output.
        // Its id element is the job number that the service used as the folder name under
        // deliveries.
        Matcher id = Pattern.compile("<id>(\\d+)</id>").matcher(output);
        assertTrue(id.find(), output);
        return deliveries.toPath().resolve(id.group(1));
    }

    @Test
    public void uploadsTheDocumentWithItsMetadata() throws Exception {
        assertEquals(FileUploaderClient.STATUS_OK, upload("--title", "Letter", "--mailPriority", "A",
                "--invoiceRef", "INV-7"), output);

        assertTrue(output.contains("<succeeded>true</succeeded>"), output);
        assertTrue(output.contains("<mailPriority>A</mailPriority>"), output);
        Path job = jobFolder();
        // The service stores each file under its sent file name, so the main document arrives as
        // test.pdf although the input is in.pdf.
        assertEquals("the document", Files.readString(job.resolve("test.pdf")));
        List<String> metadata = Files.readAllLines(job.resolve("metadata.txt"));
        // metadata.txt holds one name=value line per sent entry; --ss arrives as system and
        // --invoiceRef as InvoiceRef.
        assertTrue(metadata.contains("title=Letter"), metadata.toString());
        assertTrue(metadata.contains("system=sys"), metadata.toString());
        assertTrue(metadata.contains("InvoiceRef=INV-7"), metadata.toString());
        assertTrue(metadata.contains("apiVersion=Java Webservice 2.0.0"), metadata.toString());
    }

    @Test
    public void uploadsEachAddendumUnderItsOwnName() throws Exception {
        File first = write("first.pdf", "addendum one");
        File second = write("second.pdf", "addendum two");

        assertEquals(FileUploaderClient.STATUS_OK, upload("--add", first.getPath(), second.getPath()), output);

        Path job = jobFolder();
        assertEquals("the document", Files.readString(job.resolve("test.pdf")));
        // Addenda keep their own file names, unlike the main document.
        assertEquals("addendum one", Files.readString(job.resolve("first.pdf")));
        assertEquals("addendum two", Files.readString(job.resolve("second.pdf")));
    }

    @Test
    public void savesTheReturnedDocumentAndAppendsTheCsvLog() throws Exception {
        File out = new File(dir, "out.pdf");
        // The log already has a header line, so an appended run must add exactly one line, giving
        // two.
        File log = write("log.csv", "\"Overall Status\"\n");

        // The service sends the document back only when deliverydocumentback is "true". The byte
        // comparison below therefore shows that -o requests the document and writes the returned
        // bytes.
        assertEquals(FileUploaderClient.STATUS_OK,
                upload("-o", out.getPath(), "--logFormat", "Csv", "--logFile", log.getPath()), output);

        assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(out.toPath()));
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(1).startsWith("\"true\";\"true\";\"0\";\"OK\";"), lines.get(1));
    }

    @Test
    public void commandLineErrorsAndExitCodes() throws Exception {
        assertEquals(FileUploaderClient.STATUS_OK, run("--help"));
        assertTrue(output.contains("--inputDocument"), output);

        // An unsupported log format is rejected before any upload and reported as a parameter
        // error.
        assertEquals(FileUploaderClient.STATUS_CMDLINE_ERROR, upload("--logFormat", "Json"));
        assertTrue(output.startsWith("Parameter error"), output);

        // option values are matched regardless of case
        File log = new File(dir, "missing.csv");
        // Lower-case csv and upper-case CREATE are accepted. The input file does not exist, yet
        // the log is still created with a header and a failed record as its second line.
        assertEquals(FileUploaderClient.STATUS_LOCAL_FILE_ERROR, run("-a", address, "-c", certificate.getPath(),
                "-u", "user", "--ss", "sys", "-d", "12", "-t", "doc", "-i", new File(dir, "missing.pdf").getPath(),
                "--logFormat", "csv", "--logFileMode", "CREATE", "--logFile", log.getPath()));
        assertTrue(Files.readAllLines(log.toPath()).get(1).startsWith("\"false\";"));

        // A freshly freed port with nothing listening makes setting up the service fail, which
        // gives STATUS_DELIVERY_ERROR.
        assertEquals(FileUploaderClient.STATUS_DELIVERY_ERROR, run("-a", "http://localhost:" + freePort() + "/x?WSDL",
                "-c", certificate.getPath(), "-u", "user", "--ss", "sys", "-d", "12", "-t", "doc", "-i", input.getPath()));
    }

    @Test
    public void eDeliveryIsPossibleForANumericReceiver() throws Exception {
        // Uses the client library directly in this JVM, with the certificate that startService
        // wrote for the running service.
        WebserviceImpl service = new WebserviceImpl(new FileReader(certificate), new URL(address));
        // the token's time is UTC whatever the JVM's zone
        TimeZone zone = TimeZone.getDefault();
        // Kiritimati is UTC+14, so a token stamped with local time would be fourteen hours off and
        // fail the service's five-minute window.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            EDeliveryPossibleReply reply = service.IsEDeliveryPossible("user", "sys", "CPR", "0101701234", "doc");
            assertTrue(reply.isEDeliveryPossible(), reply.getErrorMessage());
            assertEquals(0, reply.getErrorCode());

            // The service accepts only digits, so a receiver with letters and a space is refused
            // with a non-zero error code.
            reply = service.IsEDeliveryPossible("user", "sys", "CPR", "Jens Hansen", "doc");
            assertFalse(reply.isEDeliveryPossible());
            assertTrue(reply.getErrorCode() != 0);
        } finally {
            // The default zone is restored even when an assertion fails, so later tests in this
            // JVM see the original zone.
            TimeZone.setDefault(zone);
        }
    }
}

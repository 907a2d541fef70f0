package dk.zallatix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs FileUploaderClient's main in its own JVM, as users run it, since main calls System.exit.
 */
public class FileUploaderClientTest {

    @TempDir
    File dir;

    private String output;

    private int run(String... args) throws Exception {
        List<String> command = new ArrayList<String>(List.of(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), FileUploaderClient.class.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        return process.waitFor();
    }

    @Test
    public void commandLineErrorsAndExitCodes() throws Exception {
        assertEquals(FileUploaderClient.STATUS_OK, run("--help"));
        assertTrue(output.contains("--inputDocument"), output);

        String[] required = { "-d", "1", "-t", "doc", "-u", "user", "--ss", "sys", "-a", "http://localhost:1/x",
                "-i", new File(dir, "in.pdf").getPath(), "-c", new File(dir, "missing.txt").getPath() };
        List<String> args = new ArrayList<String>(List.of(required));
        args.addAll(List.of("--logFormat", "Json"));
        assertEquals(FileUploaderClient.STATUS_CMDLINE_ERROR, run(args.toArray(new String[0])));
        assertTrue(output.startsWith("Parameter error"), output);

        // option values are matched regardless of case; the missing certificate is a local file error
        File log = new File(dir, "log.csv");
        args = new ArrayList<String>(List.of(required));
        args.addAll(List.of("--logFormat", "csv", "--logFileMode", "CREATE", "--logFile", log.getPath()));
        assertEquals(FileUploaderClient.STATUS_LOCAL_FILE_ERROR, run(args.toArray(new String[0])));
        assertTrue(Files.readAllLines(log.toPath()).get(1).startsWith("\"false\";"));
    }
}

/*
 * Checks the three log formats of DeliveryLogger. Each test logs one fixed delivery through
 * logDelivery and reads back the file that write produces. A test that builds a second logger on
 * the same file shows how Append and Create treat what an earlier run left there. The expected
 * times come from the timestamps logDelivery passes: 4500 - 1000 = 3500 for the whole program and
 * 2750 - 2000 = 750 for the delivery.
 */
package dk.zallatix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.brarotia.zallatix.DeliveryInformation;
import dk.zallatix.client.DeliveryLogger.LogEventId;
import dk.zallatix.client.DeliveryLogger.LogFileMode;
import dk.zallatix.client.DeliveryLogger.LogFormat;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DeliveryLoggerTest {

	/**
	 * JUnit makes a fresh empty folder for each test, so log files never carry over between tests.
	 */
	@TempDir
	File dir;

	/**
	 * A delivery of job 7 from 1000 to 4500, sent between 2000 and 2750.
	 */
	private static void logDelivery(DeliveryLogger logger, boolean succeeded) {
		DeliveryInformation delivery = new DeliveryInformation();
		delivery.setId("7");
		delivery.setStatus("OK");
		delivery.setSucceeded(succeeded);
		delivery.setDestination(12);
		delivery.setMailPriority("A");
		delivery.setResponseInfo("");
		// The five events come in a program's order: start, delivery begin, the delivery record,
		// delivery end, program end; the tests call write only after all five.
		logger.log(1000, LogEventId.ProgramStart, true);
		logger.log(2000, LogEventId.DeliveryBegin, true);
		logger.log(delivery);
		logger.log(2750, LogEventId.DeliveryEnd, succeeded, "OK - jobId: 7");
		logger.log(4500, LogEventId.ProgramEnd, true);
	}

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void xmlAppendedToAnExistingFileHasNoSecondDeclaration() throws Exception {
		File log = new File(dir, "log.xml");
		// Two loggers in turn on one file, so the second run appends to a file that already holds
		// a declaration. The test expects exactly one declaration, so the first and last index of
		// "<?xml" must match.
		for (int i = 0; i < 2; i++) {
			DeliveryLogger logger = new DeliveryLogger(log, LogFormat.Xml, LogFileMode.Append);
			logDelivery(logger, true);
			logger.write();
		}

		String text = read(log);
		assertTrue(text.startsWith("<?xml"));
		assertEquals(text.indexOf("<?xml"), text.lastIndexOf("<?xml"));
		assertTrue(text.contains("<success>true</success>"));
		assertTrue(text.contains("<message>OK</message>"));
		assertTrue(text.contains("<time>3500</time>"));
		assertTrue(text.contains("<id>7</id>"));
	}

	@Test
	public void csvCreateTruncatesAndAppendAddsOnlyALine() throws Exception {
		File log = new File(dir, "log.csv");
		// The file is pre-filled with an unrelated line that Create must drop. The expected three
		// lines are the header, the failed run's record and the appended run's record, with no
		// second header.
		Files.write(log.toPath(), "old\n".getBytes("UTF-8"));
		DeliveryLogger logger = new DeliveryLogger(log, LogFormat.Csv, LogFileMode.Create);
		logDelivery(logger, false);
		logger.write();
		logger = new DeliveryLogger(log, LogFormat.Csv, LogFileMode.Append);
		logDelivery(logger, true);
		logger.write();

		List<String> lines = Files.readAllLines(log.toPath());
		assertEquals(3, lines.size());
		assertTrue(lines.get(0).startsWith("\"Overall Status\";\"Delivery Status\";"));
		// Columns traced from logDelivery: overall and delivery status false (even though
		// ProgramEnd passes true), error code 0, status OK, id 7, destination 12, priority A,
		// empty response info and 3500 overall.
		assertEquals("\"false\";\"false\";\"0\";\"OK\";\"7\";\"12\";\"A\";\"\";\"3500\"", lines.get(1));
		assertEquals("\"true\";\"true\";\"0\";\"OK\";\"7\";\"12\";\"A\";\"\";\"3500\"", lines.get(2));
	}

	@Test
	public void bacReportsGeneralAndDeliveryTransactions() throws Exception {
		File log = new File(dir, "log.bac");
		DeliveryLogger logger = new DeliveryLogger(log, LogFormat.Bac, LogFileMode.Create);
		logDelivery(logger, false);
		logger.write();

		// Whitespace is stripped so indentation and line breaks do not matter; this also turns "OK
		// - jobId: 7" into "OK-jobId:7" in the expected text.
		String text = read(log).replaceAll("\\s", "");
		assertTrue(text.contains("<transactionname=\"D2M_Generel\"><result>fail</result>"
				+ "<responsetime>3500</responsetime><resulttext></resulttext></transaction>"), text);
		assertTrue(text.contains("<transactionname=\"D2M_Delivery\"><result>fail</result>"
				+ "<responsetime>750</responsetime><resulttext>OK-jobId:7</resulttext></transaction>"), text);
		// With every event logged, neither transaction may be reported as not run.
		assertFalse(text.contains("notrun"));
	}
}

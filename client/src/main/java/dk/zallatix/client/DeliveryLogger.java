/*
 * DeliveryLogger gathers timestamped job events in memory through the log overloads, plus an
 * optional delivery record, and write() then turns them into one summary in BAC XML, CSV or status
 * XML. It sends that summary to a file or to standard output. Every format measures duration from
 * the first ProgramStart event to the last event logged. So at least one event, including a
 * ProgramStart, must be logged before write() is called. Each write opens its own stream, and
 * Append mode adds to an existing file as a fragment without a header.
 */
package dk.zallatix.client;

import dk.brarotia.zallatix.DeliveryInformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Collects log events of a job and writes the result of the job.
 * DeliveryLogger supports various log formats.
 */
public class DeliveryLogger {
	/**
	 * Delivery record set by log(DeliveryInformation); while it is null the CSV delivery columns
	 * are empty strings and the delivery status column is false.
	 */
	private DeliveryInformation delivery;
	
	
	/**
	 * propOrder fixes the child element order as result, responsetime, resulttext, while name is
	 * written as an XML attribute.
	 */
	@XmlType(propOrder = {"result", "responsetime", "resulttext"})
	private static class BacTransaction {
        private String name;
        private long responsetime;
        private String result;
        private String resulttext;
        
		@XmlAttribute
		public String getName() {
			return name;
		}
		public long getResponsetime() {
			return responsetime;
		}
		public String getResult() {
			return result;
		}
		public String getResulttext() {
			return resulttext;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		public void setResponsetime(long responseTime) {
			this.responsetime = responseTime;
		}
		public void setResult(String result) {
			this.result = result;
		}
		public void setResulttext(String resultText) {
			this.resulttext = resultText;
		}
	}
	
	/**
	 * Root element "transactions" holds one "transaction" element per entry in txs, in list order.
	 */
	@XmlRootElement(name="transactions") 
	private static class BacTransactions {
		private ArrayList<BacTransaction> txs = new ArrayList<BacTransaction>();
        
		@XmlElement(name="transaction")
		public ArrayList<BacTransaction> getTransactions() {
			return txs;
		}
	}
	
	@XmlRootElement 
	private static class UploadStatus {
        private String message;
        private boolean success;
        private long time;
        private DeliveryInformation deliveryInformation;
        
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public boolean isSuccess() {
			return success;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
        public long getTime() {
			return time;
		}
		public void setTime(long time) {
			this.time = time;
		}
		public DeliveryInformation getDeliveryInformation() {
			return deliveryInformation;
		}
		public void setDeliveryInformation(DeliveryInformation deliveryInformation) {
			this.deliveryInformation = deliveryInformation;
		}
	}

	/**
	 * Holds one logged event, and each log overload adds a new one to events.
	 */
	private class LogEvent {
		public LogEvent(long time, LogEventId id, boolean success, String message) {
			Time = time;
			Id = id;
			Success = success;
			Message = message;
		}
		
    	public LogEventId Id;
    	public String Message;
    	public boolean Success;
    	public long Time;
	}
	
	public static enum LogEventId {
    	DeliveryEnd,
    	DeliveryBegin,
    	Error,
    	ProgramEnd,
    	ProgramStart
    }
    
	public static enum LogFileMode {
		Append,
		Create
	}
    
	public static enum LogFormat {
		Bac,
		Csv,
		Xml
	}
    
	/**
	 * Events kept in logging order; findEvent and getFirstError return the earliest match, and the
	 * writers use the last element as the end time.
	 */
	private List<LogEvent> events = new ArrayList<LogEvent>();
	private LogFileMode fileMode;
    private LogFormat format;
    private File logFile;

    /**
     * DeliveryLogger constructor.
     * 
     * @param logFile
     * 		The file to write the log texts to, or null for standard output.
     * @param format
     * 		The format of the log text.
     * @param fileMode
     * 		If the file should be appended or newly created.
     */
	public DeliveryLogger(File logFile, LogFormat format, LogFileMode fileMode) {
		// Nothing is opened here; the file is only opened by each write call.
		this.logFile = logFile;
		this.format = format;
		this.fileMode = fileMode;
	}
	
	/**
	 * Linear scan that returns the first event with the given id, or null, so later duplicates of
	 * the same id are ignored.
	 */
	private LogEvent findEvent(LogEventId id) {
		for (LogEvent e : events) {
			if (e.Id == id) {
				return e;
			}
		}
		return null;
	}
	
	public void log(DeliveryInformation delivery) {
		this.delivery = delivery;
	}
	
	public void log(long time, LogEventId id, boolean success) {
		events.add(new LogEvent(time, id, success, null));
	}
	
	public void log(long time, LogEventId id, boolean success, String message) {
		events.add(new LogEvent(time, id, success, message));
	}

	/**
	 * The full stack trace text of t becomes the event message, so it appears as the error text in
	 * the written output.
	 */
	public void log(long time, LogEventId id, boolean success, Throwable t) {
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		events.add(new LogEvent(time, id, success, w.toString()));
	}	
	
	/**
	 * Writes the collected log events in the configured format.
	 */
	public void write() {
		// When appending to an existing file, only a fragment is written (no header / XML declaration)
		boolean fragment = fileMode == LogFileMode.Append && logFile != null && logFile.exists();

		// write() only dispatches on the format, and every writer works from the same events list
		// and delivery record.
		switch (format) {
		case Bac: 
			writeBac(fragment);
			break;
		case Csv:
			writeCsv(fragment);
			break;
		case Xml:
			writeXml(fragment);
			break;
		default:
			throw new IllegalArgumentException("Unknown format: " + format);
		}
	}

	private void writeCsv(boolean fragment) {
		final LogEvent prgStartEvent = findEvent(LogEventId.ProgramStart); 
		// Throws IndexOutOfBoundsException when no event has been logged.
		final LogEvent lastEvent = events.get(events.size()-1);
		final LogEvent errorEvent = getFirstError();

		// The overall status is true only if no logged event has success false.
		boolean success = errorEvent == null;
		boolean hasDelivery = delivery != null;
		
		String[] headers = { 
				"Overall Status", 
				"Delivery Status", 
				"Status Code", 
				"Status Message", 
				"Job Id", 
				"Destination", 
				"Mail Priority", 
				"Response Info", 
				"Duration"
		};
		
		// Values must stay in the same order as headers. Duration is the last event time minus the
		// ProgramStart time, so a start at 1000 and a last event at 4500 gives 3500.
		Object[] line = { 
				Boolean.toString(success),
				Boolean.toString(hasDelivery ? delivery.isSucceeded() : false),
				hasDelivery ? Integer.toString(delivery.getErrorCode()) : "",
				hasDelivery ? delivery.getStatus() : "",
				hasDelivery ? delivery.getId() : "",
				hasDelivery ? Integer.toString(delivery.getDestination()) : "",
				hasDelivery ? delivery.getMailPriority() : "",
				hasDelivery ? delivery.getResponseInfo() : "",
				lastEvent.Time - prgStartEvent.Time
		};
		
		// Guards against editing one array without the other, which would shift columns.
		if (headers.length != line.length) {
			throw new IllegalArgumentException("CSV header and data do not match");
		}

		OutputStreamWriter out = null;
		try {
			// The writer encodes with the platform default charset.
			out = new OutputStreamWriter(getOutputStream());

			// The header row is left out when appending to an existing file, so the file keeps a
			// single header.
			if (!fragment) {
				out.write(join(headers, ';', '"'));
				out.write(String.format("%n"));
			}
			
			out.write(join(line, ';', '"'));
			out.write(String.format("%n"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null)
				try {
					// Standard output is only flushed, so it stays open for later output.
					if (logFile == null)
						out.flush();
					else
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * Wraps every value in the quote character and separates values with the delimiter. For
	 * example, the values a and 5 with ';' and '"' become "a";"5".
	 */
	private String join(Object[] line, char delim, char quote) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < line.length; i++) {
			if (i > 0)
				sb.append(delim);
			
			sb.append(quote).append(escapeQuote(line[i], quote)).append(quote);
		}
		return sb.toString();
	}

	/**
	 * Doubles each quote character inside strings, so a"b becomes a""b. Non-string values are
	 * returned unchanged and are later appended through their string form.
	 */
	private Object escapeQuote(Object o, char quote) {
		if (o instanceof String) { 
			return ((String) o).replace(
					String.valueOf(quote), 
					String.valueOf(new char[] {quote, quote}));
		}
		return o;
	}

	private void writeBac(boolean fragment) {
		
		final LogEvent prgStartEvent = findEvent(LogEventId.ProgramStart); 
		final LogEvent lastEvent = events.get(events.size()-1);
		final LogEvent errorEvent = getFirstError();
		final LogEvent beginDel = findEvent(LogEventId.DeliveryBegin);
		final LogEvent endDel = findEvent(LogEventId.DeliveryEnd);

		// The result is notrun when no DeliveryBegin was logged. It is pass only when a
		// DeliveryEnd exists and succeeded, and fail in every other case.
		String delResult;
		if (beginDel == null) {
			delResult = "notrun";
		} else {
			if (endDel != null && endDel.Success) {
				delResult = "pass";
			} else {
				delResult = "fail";
			}			
		}
		
		BacTransactions txs = new BacTransactions();

		BacTransaction txG = new BacTransaction();
		txs.getTransactions().add(txG);
		txG.setName("D2M_Generel");
		txG.setResult(errorEvent == null ? "pass" : "fail");
		// The general transaction covers the whole run, from ProgramStart to the last event.
		txG.setResponsetime(lastEvent.Time - prgStartEvent.Time);
		// The text is empty when the delivery failed or no error occurred; otherwise it is the
		// message of the first failed event.
		txG.setResulttext(delResult == "fail" ? "" : errorEvent == null ? "" : errorEvent.Message);
		
		BacTransaction txDel = new BacTransaction();
		txs.getTransactions().add(txDel);
		txDel.setName("D2M_Delivery");
		txDel.setResult(delResult);
		// Text and time come from the begin and end pair only when both exist. Otherwise the text
		// is empty and the time is 0, as in the notrun case.
		txDel.setResulttext(beginDel != null && endDel != null ? endDel.Message : "");
		txDel.setResponsetime(beginDel != null && endDel != null ? endDel.Time - beginDel.Time : 0);
		
		marshallToXml(txs, fragment);
	}

	private void writeXml(boolean fragment) {
		final LogEvent prgStartEvent = findEvent(LogEventId.ProgramStart); 
		final LogEvent lastEvent = events.get(events.size()-1);
		final LogEvent errorEvent = getFirstError();

		UploadStatus status = new UploadStatus();
		boolean success = errorEvent == null;
		status.setSuccess(success);
		// On failure the message is that of the first failed event, which may be null if it was
		// logged without a message.
		status.setMessage(success ? "OK" : errorEvent.Message);
		status.setTime(lastEvent.Time - prgStartEvent.Time);
		status.setDeliveryInformation(delivery);
		
		marshallToXml(status, fragment);
	}
	

	/**
	 * Builds a JAXBContext for the runtime class of data on each call. Formatted output is
	 * enabled, and fragment mode makes the marshaller leave out the XML declaration.
	 */
	private void marshallToXml(Object data, boolean fragment) {
		OutputStream out = null;
		try {
			JAXBContext context = JAXBContext.newInstance(data.getClass());
			
			Marshaller m = context.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			m.setProperty(Marshaller.JAXB_FRAGMENT, fragment);
			
			out = getOutputStream();
			m.marshal(data, out);
		} catch (JAXBException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null)
				try {
					// Standard output is only flushed, so it stays open for later output.
					if (logFile == null)
						out.flush();
					else
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Create mode truncates the file, while Append mode opens it positioned at the end; a null
	 * logFile selects standard output.
	 */
	private OutputStream getOutputStream() throws FileNotFoundException {
		OutputStream out;
		if (logFile == null) {
			out = System.out;
		} else {
			out = new FileOutputStream(logFile, fileMode == LogFileMode.Append);
		}
		return out;
	}

	/**
	 * Returns the earliest event logged with success false, or null. The writers use this to
	 * decide overall success and to pick the error message.
	 */
	private LogEvent getFirstError() {
		for (LogEvent e : events) {
			if (!e.Success)
				return e;
		}
		return null;
	}
}

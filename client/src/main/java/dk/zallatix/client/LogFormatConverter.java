/*
 * Converts a --logFormat argument to a LogFormat constant through the case-insensitive lookup on
 * LogFileModeConverter.
 */
package dk.zallatix.client;

import com.beust.jcommander.IStringConverter;

public class LogFormatConverter implements IStringConverter<DeliveryLogger.LogFormat>
{
    public DeliveryLogger.LogFormat convert(String value)
    {
        return LogFileModeConverter.valueOfIgnoreCase(DeliveryLogger.LogFormat.class, value);
    }
}

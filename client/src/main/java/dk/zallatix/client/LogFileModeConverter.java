package dk.zallatix.client;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;

import java.util.Arrays;

/**
 * Converts the --logFileMode value into a LogFileMode constant for JCommander.
 */
public class LogFileModeConverter implements IStringConverter<DeliveryLogger.LogFileMode>
{
    public DeliveryLogger.LogFileMode convert(String value)
    {
        return valueOfIgnoreCase(DeliveryLogger.LogFileMode.class, value);
    }

    /**
     * Matches a constant of the enum regardless of case, so "create" gives Create and "CSV" gives
     * Csv. An unknown value throws ParameterException, which main reports as a parameter error.
     */
    public static <T extends Enum<T>> T valueOfIgnoreCase(Class<T> enumType, String value)
    {
        for (T constant : enumType.getEnumConstants()) {
            if (constant.name().equalsIgnoreCase(value)) {
                return constant;
            }
        }
        throw new ParameterException("Unknown value \"" + value + "\", expected one of "
                + Arrays.toString(enumType.getEnumConstants()));
    }
}

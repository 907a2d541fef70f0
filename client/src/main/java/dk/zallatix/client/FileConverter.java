package dk.zallatix.client;

import com.beust.jcommander.IStringConverter;

import java.io.File;

/**
 * A converter that converts command line parameter to java.io.File objects.
 */
@SuppressWarnings("all")
public class FileConverter implements IStringConverter<File> {

    /**
     * Turns an option value into a File without checking the path.
     */
    @Override
    public File convert(String value) {
        return new File(value);
    }
    
}

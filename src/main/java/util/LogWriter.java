package util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * The file the earbud log is written to.
 */
public class LogWriter extends PrintWriter {

    public LogWriter(File file) throws FileNotFoundException {
        super(file);
    }
}

package com.briroto.android.lib;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SDK's log. Levels: 1 debug, 2 info, 3 warning, 4 error.
 */
public class Debug
{
    public static void log(int level, String msg)
    {
        LOG.log(toLevel(level), msg);
    }

    /**
     * Logs an exception; fatal ones as errors, the others as warnings.
     */
    public static void ex(Throwable t, boolean fatal)
    {
        LOG.log(fatal ? Level.SEVERE : Level.WARNING, String.valueOf(t), t);
    }

    private static Level toLevel(int level)
    {
        switch (level)
        {
            case 1:
                return Level.FINE;
            case 2:
                return Level.INFO;
            case 3:
                return Level.WARNING;
            default:
                return Level.SEVERE;
        }
    }

    private static final Logger LOG = Logger.getLogger("Briroto");
}
